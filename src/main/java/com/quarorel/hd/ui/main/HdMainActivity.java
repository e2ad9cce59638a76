/*
 * Builds and drives the home screen: a single RecyclerView whose DelegateAdapter is rebuilt from a
 * HomeBlogEntity into banner, icon, message, entrance, tab and per-partition sections, with
 * pull-to-refresh and an empty/error view. HomePresenter loads the data and creates each section
 * adapter, calling back through HdMainContract.View2, while the activity orders the sections and
 * reacts to clicks. Popups such as update, first charge, prop award, level change, guide and red
 * packet are queued on TaskDispatcher under numeric ids, and most report completion with
 * presenter.finishTask using the same id. EventBus events set flags (pendingRefresh, pendingTask)
 * that onResumeFragments consumes once fragments can be shown.
 */
package com.quarorel.hd.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import com.braberex.socket.connection.ConnectionManager;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.jalbeno.Banner;
import com.quarorel.claw.MainApplicationLike;
import com.quarorel.claw.R;
import com.quarorel.claw.bean.HdPageEvent;
import com.quarorel.claw.bean.FastEnterRoomEvent;
import com.quarorel.claw.bean.FlagHolder;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigUtil;
import com.quarorel.claw.control.SwitchManager;
import com.quarorel.claw.databinding.ActivityHdMainBinding;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.models.level.PrivilegeChangeBean;
import com.quarorel.claw.models.prize.PropAward;
import com.quarorel.claw.models.update.UpdateInfo;
import com.quarorel.claw.redpacket.RedPacketManager;
import com.quarorel.claw.ui.SchemeHandlerActivity;
import com.quarorel.claw.ui.dialog.firstcharge.FirstChargeManager;
import com.quarorel.claw.ui.update.UpdateDialog;
import com.quarorel.claw.utils.LiveLaunchUtils;
import com.quarorel.claw.utils.crash.CrashReporter;
import com.quarorel.claw.utils.event.ModeHolder;
import com.quarorel.claw.utils.event.HdListEvent;
import com.quarorel.claw.utils.event.RefreshAction;
import com.quarorel.claw.utils.main.dialog.RewardDialogs;
import com.quarorel.hd.models.PirateNovice;
import com.quarorel.hd.models.home.BannerEntity;
import com.quarorel.hd.models.home.BannerModel;
import com.quarorel.hd.models.home.EntranceModule;
import com.quarorel.hd.models.home.HomeBlogEntity;
import com.quarorel.hd.models.home.IconModule;
import com.quarorel.hd.models.home.MessageModule;
import com.quarorel.hd.models.home.TabEntity;
import com.quarorel.hd.models.home.TabModule;
import com.quarorel.hd.models.home.WawaModule;
import com.quarorel.hd.models.home.WwEntity;
import com.quarorel.hd.ui.category.HdCategoryActivity;
import com.quarorel.hd.ui.helper.AnimatorNoticeHelper;
import com.quarorel.hd.ui.helper.HomeSocketHelper;
import com.quarorel.hd.ui.helper.RoomSubscriptionSync;
import com.quarorel.hd.ui.main.adapter.RoomDelegateAdapter;
import com.quarorel.hd.ui.top.HeadLineActivity;
import com.quarorel.hd.widget.marquee.MarqueeDataCache;
import com.quarorel.pick.ui.guide.GuideActivity;
import com.quarorel.pick.ui.guide.GuideDialogHelper;
import com.quararen.cache.CacheFacade;
import com.quararen.dialogfragment.CommonDialogFragment;
import com.quararen.http.HttpManager;
import com.quararen.toast.Toaster;
import com.quararen.util.ClickUtils;
import com.quararen.util.DigestUtils;
import com.quararen.util.MainThreadUtils;
import com.quararen.util.NetworkUtils;
import com.quararen.util.ResultCallback;
import com.quararen.util.StatusBarUtils;
import com.quararen.util.task.TaskCallback;
import com.quararen.util.task.TaskDispatcher;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.gallania.base.BaseMvpActivity;
import com.gallania.base.stat.StatUser;
import com.gallania.base.util.ProcessUtil;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HdMainActivity extends BaseMvpActivity<HomePresenter, ActivityHdMainBinding> implements HdMainContract.View2,
        OnRefreshListener {

    /**
     * Delay in milliseconds passed to finishRefresh, so the pull-to-refresh header closes one
     * second after the call.
     */
    private static final int REFRESH_DELAY = 1000;
    /**
     * Root adapter of the RecyclerView, created by the presenter in initView; showHomeBlog
     * replaces its sub-adapters wholesale.
     */
    private DelegateAdapter adapter;
    private RewardDialogs mainDialog;
    private FirstChargeManager firstChargeDialog;
    /**
     * Holds the most recently created banner section; a rebuild without a banner module leaves the
     * previous value here.
     */
    private RoomDelegateAdapter bannerItem;
    /**
     * Banner view handed over through setBanner; its auto-play is started in onStart and stopped
     * in onStop.
     */
    private Banner banner;
    /**
     * Section adapters in display order, cleared and refilled by showHomeBlog and then handed to
     * adapter.setAdapters.
     */
    private List<DelegateAdapter.Adapter> items = new LinkedList<>();
    /**
     * Set when a HdPageEvent arrives, and consumed in onResumeFragments so that debris
     * reloads once the fragments can be shown.
     */
    private boolean pendingRefresh = false;
    /**
     * Set by an HdListEvent when the presenter is not in debris mode. onResumeFragments then calls
     * finishTask(6), but only when no update dialog is waiting and pendingRefresh is not set. With
     * both flags set, this one waits for a later resume.
     */
    private boolean pendingTask = false;
    /**
     * True for two seconds after the first back press; a second press inside that window exits the
     * app.
     */
    private boolean exitArmed = false;
    /**
     * Built together with updateDialog by prepareUpdateDialog and cleared on dismiss. While both
     * are non-null and this container is not added, onResumeFragments shows it again.
     */
    private CommonDialogFragment commonDialog;
    private UpdateDialog updateDialog;
    private HomeSocketHelper socketHelper;
    private RoomSubscriptionSync roomStateHelper;
    private static final String TAG = HdMainActivity.class.getSimpleName();
    private GuideDialogHelper guideDialog;

    /**
     * Finishes the caller first, then starts this activity with FLAG_ACTIVITY_CLEAR_TOP so any
     * activities above an existing instance in the task are closed.
     */
    public static void launchClearTop(Activity target) {
        target.finish();
        Intent intent = new Intent(target, HdMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        target.startActivity(intent);
    }

    public static void launch(Context context) {
        context.startActivity(createIntent(context, null));
    }

    public static void launchWithUri(Context context, String uri) {
        context.startActivity(createIntent(context, uri));
    }

    /**
     * With a null uri the intent carries no data; otherwise the parsed uri becomes the intent
     * data, whose path onNewIntent reads when the intent reaches a running instance.
     */
    public static Intent createIntent(Context context, String uri) {
        Intent intent = new Intent(context, HdMainActivity.class);
        if (uri != null) {
            intent.setData(Uri.parse(uri));
        }
        return intent;
    }

    @Override
    protected void invokeTheme() {
        // FLAG_TRANSLUCENT_NAVIGATION exists from KitKat on, so older versions skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_hd_main;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The built-in toolbar is disabled (isToolBarEnable returns false), so this toolbar gets a
        // top padding equal to the status bar height to keep its content below the status bar.
        mBinding.homeToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight((Context) this), 0, 0);
        adapter = presenter.createAdapter(mBinding.recyclerView);
        // Tapping the empty or error view runs the same path as a pull-to-refresh.
        mBinding.emptyView.setOnLayoutClickListener(v -> onRefresh(mBinding.refreshLayout));
        initHelpers();
        registerEventBus(this);

        // The notice helper and marquee cache are flagged before each home-blog load; onRefresh
        // and the RefreshAction handler do the same before loadHomeBlog(true).
        AnimatorNoticeHelper.getInstance().setRefresh(true);
        MarqueeDataCache.getInstance().setPendingUpdate(true);
        presenter.loadHomeBlog(false);
    }

    /**
     * Creates the dialog helpers and wires the socket helper to the list: visible rooms go to
     * RoomSubscriptionSync, and any single room update redraws the whole adapter.
     */
    private void initHelpers() {
        mainDialog = new RewardDialogs(this);
        firstChargeDialog = new FirstChargeManager(getSupportFM(), this);
        guideDialog = new GuideDialogHelper(this);
        // The helper receives the activity lifecycle and the RecyclerView, and reports visible
        // rooms, room updates and scroll state through the listener set below.
        socketHelper = new HomeSocketHelper(getLifecycle(), mBinding.recyclerView);
        roomStateHelper = new RoomSubscriptionSync();

        socketHelper.setListener(new HomeSocketHelper.RoomVisibilityListener() {
            @Override
            public void onRoomsVisible(@NonNull Map<Integer, Room> rooms) {
                if (roomStateHelper != null) {
                    roomStateHelper.sync(rooms);
                }
            }

            @Override
            public void onRoomUpdated(Room room) {
                if (adapter != null) {
                    // A change to one room redraws every section, not only the changed item.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onListScrolled(@NonNull RecyclerView recyclerView, int newState) {
                // image loading is resumed while idle and paused while the list moves
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // CacheFacade is switched to load when the list is idle and to preload
                        // while it is dragged or settling, in step with the Glide pause and
                        // resume.
                        CacheFacade.load((Object) HdMainActivity.this);
                        com.bumptech.glide.Glide.with(getActivityContext()).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        CacheFacade.preload((Object) HdMainActivity.this);
                        com.bumptech.glide.Glide.with(getActivityContext()).pauseRequests();
                        break;
                }
            }
        });
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    protected void setViewData(Bundle bundle) {
        // Crash and stat user ids are set before checkLogin, and the refresh listener is attached
        // last.
        syncUserInfo();
        presenter.checkLogin();
        mBinding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            if (intent.getData() != null && presenter != null) {
                String path = intent.getData().getPath();
                // Only "/first/recharge" has an effect; any other path is ignored. A uri without a
                // path is treated as an empty path.
                switch (path == null ? "" : path) {
                    case "/first/recharge":
                        presenter.loadNoviceProduct();
                        break;

                    default:
                        break;
                }

            }
        }
    }

    private void syncUserInfo() {
        CrashReporter.getInstance().setUserId(UserSession.getUid());
        // Both reporters get the same uid; StatUser takes it as a string.
        StatUser.setUserId("" + UserSession.getUid());
    }

    /**
     * A section is added only when the module is present, marked shown and has at least one entry;
     * icons, entrances and tabs follow the same rule, while the message module only needs to be
     * present and shown. If the presenter returns null, nothing is added.
     */
    private void addBanner(BannerModel bannerModel) {
        if (bannerModel != null && bannerModel.isShow() && !bannerModel.getBannerList().isEmpty()) {
            bannerItem = presenter.createBanner(bannerModel);
            if (bannerItem != null) {
                items.add(bannerItem);
            }
        }
    }

    private void addIcons(IconModule iconModule) {
        if (iconModule != null && iconModule.isShow() && !iconModule.getIconList().isEmpty()) {
            // The notice helper is given the icon count before the icon section is created.
            AnimatorNoticeHelper.getInstance().setSize(iconModule.getIconList().size());
            RoomDelegateAdapter iconItem = presenter.createIcons(iconModule);
            if (iconItem != null) {
                items.add(iconItem);
            }
        }
    }

    private void addMessage(MessageModule messageModule, boolean refresh) {
        if (messageModule != null && messageModule.isShow()) {
            RoomDelegateAdapter message = presenter.createMessage(messageModule, refresh);
            if (message != null) {
                items.add(message);
            }
        }
    }

    private void addEntrances(EntranceModule entranceModule) {
        if (entranceModule != null && entranceModule.isShow() && !entranceModule.getEntranceList().isEmpty()) {
            RoomDelegateAdapter entrance = presenter.createEntrances(entranceModule);
            if (entrance != null) {
                items.add(entrance);
            }
        }
    }

    private void addTabs(TabModule tabModule) {
        if (tabModule != null && tabModule.isShow() && !tabModule.getTabList().isEmpty()) {
            RoomDelegateAdapter tabs = presenter.createTabs(tabModule);
            if (tabs != null) {
                items.add(tabs);
            }
        }
    }

    /**
     * Adds a header and a room list for each partition that has rooms, plus one footer after the
     * first such partition. Example with partitions [A (no rooms), B, C]: A is skipped; B adds
     * header(1), rooms(isLast false) and footer(B); C adds header(2) and rooms(isLast true).
     * isLast is checked against the full list, so when the last partition has no rooms, no room
     * list is marked last.
     */
    private void addPartitions(WawaModule wawaModule) {
        if (wawaModule == null || !wawaModule.isShow() || wawaModule.getPartitionList() == null
                || wawaModule.getPartitionList().isEmpty()) {
            return;
        }

        // The name cache receives every partition, including those skipped below for having no
        // rooms.
        PartitionNameCache.getInstance().setPartitions(wawaModule.getPartitionList());

        List<WwEntity> partitions = wawaModule.getPartitionList();
        boolean footerAdded = false;

        for (int i = 0, size = partitions.size(); i < size; i++) {
            WwEntity partition = partitions.get(i);
            if (partition.getRoomList().isEmpty()) {
                continue;
            }

            boolean isLast = (i == size - 1);

            // The header gets the partition's index in the full list, not a count of the sections
            // added so far.
            items.add(presenter.createPartitionHeader(i, partition.getPartitionName(),
                    partition.getLevelType()));

            RoomDelegateAdapter room = presenter.createRoomList(partition.getRoomList(), partition.getLevelType(), isLast);
            items.add(room);

            // the footer is only added after the first non-empty partition
            if (!footerAdded) {
                items.add(presenter.createPartitionFooter(partition.getPartitionName(),
                        partition.getLevelType()));
                footerAdded = true;
            }
        }
    }

    /**
     * Sections are always rebuilt in the fixed order banner, icons, message, entrances, tabs,
     * partitions. The list is cleared first, so a reload does not append to the previous sections.
     * Afterwards the error view is evaluated as a non-refresh case and the socket helper is asked
     * to rescan.
     */
    @Override
    public void showHomeBlog(HomeBlogEntity homeBlogEntity, boolean refresh) {
        items.clear();
        addBanner(homeBlogEntity.getBannerModule());
        addIcons(homeBlogEntity.getIconModule());
        addMessage(homeBlogEntity.getMessageModule(), refresh);
        addEntrances(homeBlogEntity.getEntranceModule());
        addTabs(homeBlogEntity.getTabModule());
        addPartitions(homeBlogEntity.getWawaModule());

        adapter.setAdapters(items);
        adapter.notifyDataSetChanged();
        // Called with false, so an empty result gives error type 2 and a non-empty one gives type
        // 3.
        updateErrorView(false);

        if (socketHelper != null) {
            // Runs after the new sections are installed, so the scan sees the rebuilt list.
            socketHelper.scheduleScan();
        }
    }

    @Override
    public void finishRefresh() {
        mBinding.refreshLayout.finishRefresh(REFRESH_DELAY);
    }

    @Override
    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (this.banner != null) {
            banner.startAutoPlay();
        }
    }

    /**
     * If an update dialog was prepared but not added (showUpdate skips showing it while the
     * fragment state is saved), it is shown here and both pending flags wait for the next resume.
     * Otherwise at most one pending action runs, and pendingRefresh goes before pendingTask.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (commonDialog != null && updateDialog != null
                && !commonDialog.isAdded()) {
            commonDialog.showWithFragment(getSupportFM(), updateDialog);
        } else {
            if (pendingRefresh) {
                pendingRefresh = false;
                presenter.loadDebris(true);
            } else if (pendingTask) {
                pendingTask = false;
                presenter.finishTask(6);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with noticeStart in onPause.
        AnimatorNoticeHelper.getInstance().noticeAniEnd();

        // Both branches schedule the same call, so showRedPacket is queued under task 9 unless the
        // red packet manager is enabled but not yet ready.
        if (RedPacketManager.getInstance().isEnabled()
                && RedPacketManager.getInstance().isReady()) {
            TaskDispatcher.getInstance().schedule(9, presenter::showRedPacket);
        } else if (!RedPacketManager.getInstance().isEnabled()) {
            TaskDispatcher.getInstance().schedule(9, presenter::showRedPacket);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnimatorNoticeHelper.getInstance().noticeStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (this.banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    protected void onDestroy() {
        AnimatorNoticeHelper.getInstance().clear();
        unregisterEventBus(this);
        ProcessUtil.removeActivity(HdMainActivity.this);
        // The two load runnables posted by onLoadStart are cancelled before the activity is torn
        // down.
        MainThreadUtils.cancel(initRunnable);
        MainThreadUtils.cancel(refreshRunnable);
        super.onDestroy();
    }

    @Override
    public void onBannerClick(BannerEntity banner) {
        // Each click handler acts only when ClickUtils.isFastClick returns true.
        if (ClickUtils.isFastClick()) {
            SchemeHandlerActivity.launch(getActivityContext(), Uri.parse(banner.openUrl), null);
        }
    }

    @Override
    public void onHeadLineClick(int current) {
        if (ClickUtils.isFastClick()) {
            HeadLineActivity.open(getActivityContext());
        }
    }

    @Override
    public void onTabClick(TabEntity tabEntity) {
        if (ClickUtils.isFastClick()) {
            HdCategoryActivity.start(getActivityContext(), tabEntity.getName(), tabEntity.getId());
        }
    }

    @Override
    public void onPartitionClick(String name, int id) {
        if (ClickUtils.isFastClick()) {
            // Partitions open the category screen by level, while tabs open it by tab id.
            HdCategoryActivity.startWithLevel(getActivityContext(), name, id);
        }
    }

    @Override
    public void onRoomClick(Room room) {
        if (ClickUtils.isFastClick()) {
            LiveLaunchUtils.enterRoom(getActivityContext(), room);
        }
    }

    /**
     * Update check and user cache clear run at once. The bulk of the home loads run on the next
     * main-thread pass through initRunnable, and the crash-room check follows 2000 ms later
     * through refreshRunnable.
     */
    @Override
    public void onLoadStart() {
        presenter.checkUpdate();
        presenter.clearUserCache();
        ConnectionManager.getInstance().keepLinkAll();

        MainThreadUtils.post(initRunnable);
        MainThreadUtils.postDelayed(refreshRunnable, 2000L);
        presenter.loadHomeTips();
    }

    /**
     * The update popup is queued under the given task id. If a downloaded file exists and its MD5
     * does not match updateInfo.md5, the task is finished with no dialog; with no file or a
     * matching file, the dialog is built. When the fragment state is already saved, the dialog is
     * only prepared, and onResumeFragments shows it later.
     */
    @Override
    public void showUpdate(UpdateInfo updateInfo, File downloadPath, int taskId) {
        TaskDispatcher.getInstance().schedule(taskId, new TaskCallback() {
            @Override
            public void run() {
                if (downloadPath != null &&
                        !DigestUtils.verifyFileMd5(downloadPath, updateInfo.md5)) {
                    presenter.finishTask(taskId);
                } else {
                    prepareUpdateDialog(updateInfo, downloadPath, taskId);

                    FragmentManager fm = getSupportFM();
                    if (!fm.isStateSaved()) {
                        commonDialog.showWithFragment(fm, updateDialog);
                    }
                }
            }
        });
    }

    /**
     * Builds a new dialog pair each time, replacing any earlier one. Touches outside never cancel
     * it, and force == 2 also makes it not cancelable. Dismissal finishes the task and clears both
     * fields, which stops onResumeFragments from showing it again.
     */
    private void prepareUpdateDialog(UpdateInfo updateInfo, File downloadPath, int taskId) {
        updateDialog = UpdateDialog.newInstance(updateInfo, downloadPath, true);

        commonDialog = new CommonDialogFragment.DialogOptions()
                .setCancelOnTouchOutside(false)
                .build();

        if (updateInfo.force == 2) {
            commonDialog.setCancelable(false);
        }

        commonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                presenter.finishTask(taskId);
                commonDialog = null;
                updateDialog = null;
            }
        });
    }


    /**
     * Shows only while the activity is neither destroyed nor finishing; the result triggers
     * loadPrivilege(true) whatever the Boolean value is.
     */
    @Override
    public void showNovice(PirateNovice pirateNovice) {
        if (!isDestroyed() && !isFinishing()) {
            if (pirateNovice != null && firstChargeDialog != null) {
                firstChargeDialog.showFirstCharge(pirateNovice, new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean data) {
                        presenter.loadPrivilege(true);
                    }
                });
            }
        }
    }

    /**
     * Queued as task 2 and finished with finishTask(2) when the gift dialog reports a result.
     */
    @Override
    public void showFirstCharge(int giftId) {
        if (!isFinishing() && !isDestroyed() && firstChargeDialog != null) {
            TaskDispatcher.getInstance().schedule(2, () -> {
                firstChargeDialog.showNoviceGift(null, giftId, 0, new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean data) {
                        presenter.finishTask(2);
                    }
                });
            });
        }
    }

    /**
     * With no dialog helper, task 3 is finished at once without being scheduled; otherwise the
     * prop award is queued as task 3 and finished on its result.
     */
    @Override
    public void showPropAward(PropAward propAward) {
        if (mainDialog == null) {
            presenter.finishTask(3);
        } else {
            TaskDispatcher.getInstance().schedule(3, new TaskCallback() {
                @Override
                public void run() {
                    mainDialog.showFirstCharge(propAward, result -> presenter.finishTask(3));
                }
            });
        }
    }

    /**
     * Unlike most popups, this one is shown directly rather than through TaskDispatcher. On its
     * result the coin is added to the cached balance (for example 100 plus 50 gives 150), task 4
     * is finished and the toolbar money is redrawn.
     */
    @Override
    public void showCoinReward(int coin) {
        if (mainDialog == null) {
            presenter.finishTask(4);
        } else {
            mainDialog.showWeekPrizeSuccess(coin, result -> {
                UserSession.setCoin(UserSession.getCoin() + coin);
                presenter.finishTask(4);
                finishLoading();
            });
        }
    }

    /**
     * With no dialog helper, task 5 is finished immediately. When read is true the upgrade dialog
     * is shown at once with no callback, so no finishTask(5) is sent from here; otherwise it is
     * queued as task 5 and finished on its result.
     */
    @Override
    public void showPrivilegeChange(PrivilegeChangeBean privilegeChangeBean, boolean read) {
        if (mainDialog == null) {
            presenter.finishTask(5);
        } else {
            if (read) {
                mainDialog.showLevelUpgrade(privilegeChangeBean, null);
            } else {
                TaskDispatcher.getInstance().schedule(5, () -> {
                    mainDialog.showLevelUpgrade(privilegeChangeBean, result -> presenter.finishTask(5));
                });
            }
        }
    }

    /**
     * Queued as task 1; the guide activity starts from the dialog's result callback, and no
     * finishTask(1) is sent from here.
     */
    @Override
    public void showGuide(int type) {
        if (guideDialog != null) {
            TaskDispatcher.getInstance().schedule(1, () -> {
                guideDialog.showGuideDialog(type, result -> GuideActivity.startGuide(getActivityContext()));
            });
        }
    }

    /**
     * Picks the empty-view type from the refresh flag, the network state and whether any section
     * exists. A refresh with no network and no sections gives 1, a refresh with network and no
     * sections gives 4, a non-refresh call with no sections gives 2, and any non-empty list gives
     * 3.
     */
    @Override
    public void updateErrorView(boolean isRefresh) {
        boolean isError = !NetworkUtils.isNetworkAvailable(this);
        boolean isListEmpty = adapter.getAdaptersCount() == 0;

        if (isRefresh && isError && isListEmpty) {
            mBinding.emptyView.setErrorType(1);
        } else if (isRefresh && isListEmpty) {
            mBinding.emptyView.setErrorType(4);
        } else if (isListEmpty) {
            mBinding.emptyView.setErrorType(2);
        } else {
            mBinding.emptyView.setErrorType(3);
        }
    }

    @Override
    public void finishLoading() {
        // Redraws the toolbar money display; also called after a coin reward and on a FlagHolder
        // event.
        mBinding.homeToolbar.refreshRichMoney();
    }

    /**
     * Posted from onLoadStart and cancelled in onDestroy. It runs the switch fetch and all home
     * loads in one main-thread pass, including reward claims 4 and 5 and the non-refresh debris
     * load.
     */
    private Runnable initRunnable = new Runnable() {
        @Override
        public void run() {
            SwitchManager.getInstance().fetchSwitchModel();
            presenter.loadHomeData();
            presenter.loadRooms();
            presenter.loadDailyTask();
            presenter.loadTabs();
            presenter.claimReward(4);
            presenter.claimReward(5);
            presenter.loadHomeDialogs();
            presenter.loadPrivilege(false);
            presenter.loadDebris(false);
        }
    };

    /**
     * Runs 2000 ms after onLoadStart.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            presenter.checkCrashRoom();
        }
    };

    private Runnable exitResetRunnable = new Runnable() {
        @Override
        public void run() {
            exitArmed = false;
        }
    };

    /**
     * The first press arms the flag, shows a toast and schedules a reset after 2000 ms. A second
     * press inside that window clears the first-charge start flag when isFirstStartRecharge is
     * false, finishes, empties the HTTP interceptor list and exits the application.
     */
    @Override
    public void onBackPressed() {
        if (exitArmed) {
            if (!AppConfigUtil.getInstance().isFirstStartRecharge()) {
                AppConfigUtil.getInstance().clearFirstChargeFirstStartApp();
            }
            finish();
            HttpManager.getInterceptors().list.clear();
            MainApplicationLike.exitAPP();
        } else {
            exitArmed = true;
            Toaster.showShortRes(this, R.string.press_back_again_to_exit);
            MainThreadUtils.postDelayed(exitResetRunnable, 2000L);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagHolder flagHolder) {
        finishLoading();
    }

    /**
     * In debris mode privileges reload at once; otherwise the event is kept in pendingTask and
     * handled in onResumeFragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HdListEvent event) {
        if (presenter != null) {
            if (presenter.isDebrisMode()) {
                presenter.loadPrivilege(true);
            } else {
                pendingTask = true;
            }
        }
    }

    /**
     * A home refresh also calls refreshRich, so an action with both flags set refreshes the rich
     * info twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshAction refreshAction) {
        if (refreshAction != null && presenter != null) {
            if (refreshAction.isHomeRefresh()) {
                presenter.loadHomeBlog(true);
                MarqueeDataCache.getInstance().setPendingUpdate(true);
                AnimatorNoticeHelper.getInstance().setRefresh(true);
                presenter.refreshRich();
            }

            if (refreshAction.isRichInfoRefresh()) {
                presenter.refreshRich();
            }
        }
    }

    /** 网页的“快速进房”：由服务器挑一个可玩的房间进入 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FastEnterRoomEvent event) {
        LiveLaunchUtils.joinRandomRoom(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModeHolder modeHolder) {
        // The two checks are independent, so a holder in both modes triggers both actions.
        if (modeHolder.isModeThree() && presenter != null) {
            presenter.scheduleRefresh();
        }
        if (modeHolder.isModeTwo() && presenter != null) {
            presenter.finishTask(3);
        }
    }

    /**
     * Delivered on the posting thread and only sets the flag; the debris reload itself happens in
     * onResumeFragments.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(HdPageEvent event) {
        pendingRefresh = true;
    }

    /**
     * The pull-to-refresh path, also reached from the empty-view click; finishRefresh later closes
     * the header.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        AnimatorNoticeHelper.getInstance().setRefresh(true);
        MarqueeDataCache.getInstance().setPendingUpdate(true);
        presenter.loadHomeBlog(true);
        presenter.refreshRich();
    }
}
