/*
 * Shows a two-column grid of rooms for one tab or room level, with a header that holds an optional
 * banner and level-specific artwork. It forwards paging, pull-to-refresh and prop timer events to
 * CategoryPresenter, which calls back through the CategoryView methods to fill the adapter, end
 * paging and set the empty view. HomeSocketHelper watches scrolling and visible rooms, passing
 * visible rooms to RoomSubscriptionSync and redrawing single items when a room updates. Event bus
 * events only set flags, and the debris or privilege request runs on the next onResumeFragments.
 * Back navigation returns to the main screen unless the screen shows the collection title.
 */
package com.quarorel.hd.ui.category;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.jalbeno.TransformerRegistry;
import com.jalbeno.holder.ViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarorel.claw.R;
import com.quarorel.claw.bean.HdPageEvent;
import com.quarorel.claw.databinding.CategoryHeaderViewBinding;
import com.quarorel.claw.databinding.HdCategoryRecyclerViewBinding;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.models.level.PrivilegeChangeBean;
import com.quarorel.claw.models.pack.PropInfoBean;
import com.quarorel.claw.prop.PropManager;
import com.quarorel.claw.ui.SchemeHandlerActivity;
import com.quarorel.claw.utils.LiveLaunchUtils;
import com.quarorel.claw.utils.event.HdListEvent;
import com.quarorel.claw.utils.main.dialog.RewardDialogs;
import com.quarorel.claw.widget.EmptyCustomView;
import com.quarorel.claw.widget.GridSpacingDecoration;
import com.quarorel.hd.models.home.BannerEntity;
import com.quarorel.hd.models.home.BannerModel;
import com.quarorel.hd.ui.category.adapter.RoomAdapter;
import com.quarorel.hd.ui.helper.HomeSocketHelper;
import com.quarorel.hd.ui.helper.RoomSubscriptionSync;
import com.quarorel.hd.ui.main.HdMainActivity;
import com.quarorel.hd.ui.main.RoomTypes;
import com.quararen.cache.CacheFacade;
import com.quararen.util.ClickUtils;
import com.quararen.util.ImageUrlUtils;
import com.quararen.util.NetworkUtils;
import com.quararen.util.ViewUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.gallania.base.BaseMvpActivity;
import com.gallania.base.glide.RoundCornerTransform;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HdCategoryActivity extends BaseMvpActivity<CategoryPresenter,HdCategoryRecyclerViewBinding> implements CategoryContract.CategoryView,OnRefreshListener {
    public static final int MAX_VISIBLE_ITEMS = 520;

    private static final String TAG = HdCategoryActivity.class.getSimpleName();

    /**
     * Passed to finishRefresh as the delay before the refresh header closes.
     */
    private static final int LOAD_MORE_DELAY = 1200;


    /**
     * Opened by tab: the level id is sent as -1, so the level header is hidden unless RoomTypes
     * accepts -1.
     */
    public static void start(@NonNull Context from, String title, int tabId) {
        from.startActivity(createIntent(from, title, tabId, -1));
    }

    public static void startWithLevel(@NonNull Context from, String title, int levelId) {
        from.startActivity(createIntent(from, title, -1, levelId));
    }


    /**
     * The extra keys must match the ones CategoryPresenter.handleIntent reads, or the presenter
     * falls back to -1 and a null title.
     */
    private static Intent createIntent(Context from, String title, int tabId, int levelId) {
        Intent intent = new Intent(from, HdCategoryActivity.class);
        intent.putExtra(":key_category_title", title);
        intent.putExtra("tab_id", tabId);
        intent.putExtra("tab_level_id", levelId);
        return intent;
    }


    private RoomAdapter mAdapter;
    private CategoryHeaderViewBinding mHeaderBinding;

    private EmptyCustomView mEmptyView;

    /**
     * Set by the first non-empty banner; later pages and refreshes never rebuild the banner.
     */
    private boolean mBannerShown = false;
    /**
     * Set by HdPageEvent and consumed once in onResumeFragments to draw debris.
     */
    private boolean mNeedRefresh = false;
    private boolean mNeedPrivilegeRefresh = false;

    private RewardDialogs mDialogHelper;

    private HomeSocketHelper mSocketHelper;

    private RoomSubscriptionSync mRoomHelper;

    /**
     * True when the title equals the collection string; it switches back navigation to a plain
     * finish.
     */
    private boolean mFromCollect;

    private PropManager.PropListener mPropListener;

    @Override
    protected int requestLayoutId() {
        return R.layout.hd_category_recycler_view;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // mHeaderBinding must exist before setViewData adds its root to the adapter and sets up
        // the level header.
        inflateHeader();
        presenter.loadPage(1);
        mEmptyView = mBinding.emptyView;
        mDialogHelper = new RewardDialogs(this);
        mSocketHelper = new HomeSocketHelper(getLifecycle(), mBinding.recyclerView);
        mRoomHelper = new RoomSubscriptionSync();
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        String collect = getString(R.string.profile_mine_collect);

        if (collect.equals(presenter.getTitle())) {
            mFromCollect = true;
        }

        setTitle(presenter.getTitle());
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.recyclerView.addItemDecoration(new GridSpacingDecoration(ViewUtil.dpToPx(5.0F), ViewUtil.dpToPx(5.0F), true));

        mAdapter = new RoomAdapter(new ArrayList<>());
        mAdapter.addHeaderView(mHeaderBinding.getRoot());
        mBinding.recyclerView.setAdapter(mAdapter);

        // The room opens only when ClickUtils.isFastClick() returns true for this tap.
        mAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                LiveLaunchUtils.enterRoom(getActivityContext(), mAdapter.getItem(position));
            }
        });
        mAdapter.setPreLoadNumber(4);
        // getPage() already holds the next page, because the presenter advanced it after the last
        // full page.
        mAdapter.setOnLoadMoreListener(() -> presenter.loadPage(presenter.getPage()), mBinding.recyclerView);

        mSocketHelper.setListener(new HomeSocketHelper.RoomVisibilityListener() {
            @Override
            public void onListScrolled(RecyclerView recyclerView, int scrollState) {
                // Glide requests pause while the list is dragged or settling, and resume once it
                // is idle.
                switch (scrollState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        CacheFacade.load((Object) HdCategoryActivity.this);
                        com.bumptech.glide.Glide.with(getActivityContext()).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        CacheFacade.preload((Object) HdCategoryActivity.this);
                        com.bumptech.glide.Glide.with(getActivityContext()).pauseRequests();
                        break;
                }
            }

            @Override
            public void onRoomsVisible(Map<Integer, Room> subscribeRooms) {
                if (mRoomHelper != null) {
                    mRoomHelper.sync(subscribeRooms);
                }
            }

            @Override
            public void onRoomUpdated(Room room) {
                if (mAdapter != null) {
                    // Only the row of the changed room is redrawn, at the position the adapter
                    // reports for it.
                    mAdapter.notifyItemChanged(mAdapter.getRoomPosition(room));
                }
            }
        });

        // The check and the icons both use the level id; screens opened with start() pass level -1,
        // and screens opened with startWithLevel() pass tab -1.
        if (!RoomTypes.isValidType(presenter.getTabLevelId())) {
            mHeaderBinding.container.setVisibility(View.GONE);
        } else {
            int[] icons = RoomTypes.getTypeIcons(presenter.getTabLevelId());
            mHeaderBinding.container.setBackgroundResource(icons[0]);
            mHeaderBinding.titleView.setBackgroundResource(icons[1]);
            mHeaderBinding.titleView.setText(presenter.getTitle());
        }

        // The side prop view is set from the prop state that exists now, before the listener
        // reports later changes.
        refreshPropBanner();
        registerPropListener();
        registerEventBus(this);
    }

    private void inflateHeader() {
        mHeaderBinding = CategoryHeaderViewBinding.inflate(getLayInflater());
    }

    private void registerPropListener() {
        // Dropping any earlier listener first means a repeat call never leaves two listeners
        // registered.
        unregisterPropListener();
        mPropListener = new PropManager.PropListener() {
            @Override
            public void onStart() {
                HdCategoryActivity.this.refreshPropBanner();
                // Starting or ending a prop reloads page 1, since the filtered room list can
                // change with the prop.
                presenter.loadPage(1);
            }

            @Override
            public void onTick(long prepareTime, long propTime) {
                mBinding.sidePropView.updateProgress(prepareTime, propTime);
            }

            @Override
            public void onFinish() {
                mBinding.sidePropView.setVisibility(View.GONE);
                presenter.loadPage(1);
            }
        };
        PropManager.getInstance().registerListener(mPropListener, true);
    }

    private void unregisterPropListener() {
        if (mPropListener != null) {
            PropManager.getInstance().registerListener(mPropListener, false);
        }
    }

    private void refreshPropBanner() {
        // The side prop shows only for a prop whose roomLevel equals this screen's level id;
        // otherwise its visibility is left as it was.
        if (PropManager.getInstance().getPropUserInfo() != null && PropManager.getInstance().getPropUserInfo().propInfo != null
                && PropManager.getInstance().getPropUserInfo().propInfo.roomLevel == presenter.getTabLevelId()) {
            PropInfoBean info = PropManager.getInstance().getPropUserInfo().propInfo;
            // expireTime is in seconds; e.g. 100 s left gives 100000 ms minus now, so the view
            // shows, while 1 s or less hides it.
            if (info.expireTime * 1000L - System.currentTimeMillis() > 1000L) {
                mBinding.sidePropView.setDesc((CharSequence) info.desc).setImage(ImageUrlUtils.resolveUrl(info.icon));
                mBinding.sidePropView.setVisibility(View.VISIBLE);
            } else {
                mBinding.sidePropView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        // Debris wins over privilege: if both flags are set, the privilege request waits for a
        // later resume.
        if (mNeedRefresh) {
            mNeedRefresh = false;
            presenter.loadDebrisDialog();
        } else if (mNeedPrivilegeRefresh) {
            mNeedPrivilegeRefresh = false;
            presenter.loadPrivilege();
        }
    }

    @Override
    public void showBanner(BannerModel bannerBlock) {
        // A null or empty banner, or one already shown, leaves the header as it is.
        if (bannerBlock == null
                || bannerBlock.getBannerList().isEmpty() || mBannerShown) {
            return;
        }

        mBannerShown = true;
        mHeaderBinding.banner.setVisibility(View.VISIBLE);

        mHeaderBinding.banner.setImages(bannerBlock.getBannerList())
                .setTransformer(TransformerRegistry.second).
                setBannerStyle(7).setHolderCreator(BannerHolder::new).start();

        // After 300 ms the banner has a height, and the side prop slides down by it; a finishing
        // activity skips the move.
        mHeaderBinding.banner.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    mBinding.sidePropView.animate().translationY(mHeaderBinding.banner.getHeight()).start();
                }
            }
        }, 300);
    }

    @Override
    public void showRooms(List<Room> rooms, boolean isFirstPage, long registerLimitTime) {
        if (!isFinishing()) {
            if (isFirstPage) {
                // Page 1 replaces the adapter data, so a refresh drops rooms loaded earlier; other
                // pages append.
                mAdapter.setNewData(rooms);
            } else {
                mAdapter.addData((Collection) rooms);
            }

            if (mSocketHelper != null) {
                // A new scan lets the socket helper subscribe to rooms that the new data made
                // visible.
                mSocketHelper.scheduleScan();
            }
        }
    }

    /**
     * POSTING runs on the sender's thread, so the handler only sets a flag and touches no views.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(HdPageEvent event) {
        mNeedRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HdListEvent event) {
        mNeedPrivilegeRefresh = true;
    }

    @Override
    public void showEmptyState(boolean isError) {
        // The empty view type follows from error, network and list state: 1 when a failed load has
        // no network and no rooms, 4 for other failures with no rooms, 2 for a successful empty
        // list, and 3 whenever rooms are shown.
        boolean isNetworkError = !NetworkUtils.isNetworkAvailable(this);
        boolean isAdapterEmpty = mAdapter.getData().isEmpty();

        if (isError && isNetworkError && isAdapterEmpty) {
            mEmptyView.setErrorType(1);
        } else if (isError && isAdapterEmpty) {
            mEmptyView.setErrorType(4);
        } else if (isAdapterEmpty) {
            mEmptyView.setErrorType(2);
        } else {
            mEmptyView.setErrorType(3);
        }
    }

    @Override
    public void showNoMoreData() {
        mAdapter.loadMoreEnd();
        // Load-more stays off until loadMoreComplete turns it on again after a later response.
        mAdapter.setEnableLoadMore(false);
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
        mAdapter.setEnableLoadMore(true);
    }

    @Override
    public void finishRefresh() {
        // Only an active pull-to-refresh is closed, so load-more responses leave the header alone.
        if (mBinding.refreshLayout.isRefreshing()) {
            mBinding.refreshLayout.finishRefresh(LOAD_MORE_DELAY);
        }
    }

    @Override
    public void showPrivilegeChange(PrivilegeChangeBean item) {
        if (mDialogHelper != null) {
            mDialogHelper.showLevelUpgrade(item, null);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // If a load is already pending, the presenter ignores this call and that load's onFinish
        // closes the refresh.
        presenter.loadPage(1);
    }

    /**
     * Each holder keeps one image view; createView must run before bind, which does nothing while
     * mBannerImage is null.
     */
    private static class BannerHolder implements ViewHolder<BannerEntity> {
        private ImageView mBannerImage;

        @Override
        public View createView(Context context) {
            View parent = LayoutInflater.from(context).inflate(R.layout.item_banner_img, null);
            mBannerImage = (ImageView) parent.findViewById(R.id.img_banner);
            return parent;
        }

        @Override
        public void bind(Context context, int position, BannerEntity entity) {
            // Entries with no image resource are left unbound and have no click handler.
            if (entity == null || TextUtils.isEmpty(entity.resource) || mBannerImage == null) {
                return;
            }

            com.bumptech.glide.Glide.with(context).load(ImageUrlUtils.resolveUrl(entity.resource))
                    .apply(new RequestOptions().placeholder(R.drawable.iuc_home_banner_default)
                    .error(R.drawable.iuc_home_banner_default)
                    .transform(new RoundCornerTransform(context, 10, RoundCornerTransform.CornerFlags.ALL)))
                    .into(mBannerImage);

            // Taps open the entry's openUrl through the scheme handler screen.
            mBannerImage.setOnClickListener(v -> SchemeHandlerActivity.launch(context, Uri.parse(entity.openUrl), null));
        }
    }

    @Override
    protected void onDestroy() {
        // Both registrations end here, so no event or prop tick reaches a destroyed activity.
        unregisterEventBus(this);
        unregisterPropListener();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Opened from the collection, back returns to the previous screen; otherwise it goes to
        // the main screen with the stack cleared above it.
        if (mFromCollect) {
            super.onBackPressed();
        } else {
            HdMainActivity.launchClearTop(this);
        }
    }
}
