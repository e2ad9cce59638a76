/*
 * Runs a live room screen: it plays the room's two camera streams, plays background music, shows
 * chat as danmaku, offers sharing, and switches between the live page and a doll detail page.
 * initView builds the ViewHolder and registers for EventBus events. setViewData then wires the
 * listeners, starts IM message observation, asks the presenter to enter the room and starts the
 * video. After that, presenter callbacks, GameManager round and room states, media status
 * callbacks and bus events drive the UI through the shared viewHolder, the camera direction and
 * the per-camera ready flags. Teardown runs once in exitRoom. Subclasses fill in newDollFragment,
 * suitOperateView and showEnterDollAnim.
 */
package com.quarorel.claw.ui.live.base;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.braberex.log.Logger;
import com.braberex.player.CameraDirection;
import com.braberex.player.IMediaHandler;
import com.braberex.player.IRoom;
import com.braberex.player.LiveSurfaceView;
import com.braberex.player.MediaStatusChangeCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.quarorel.claw.R;
import com.quarorel.claw.api.ServerTimeApi;
import com.quarorel.claw.api.UserApi;
import com.quarorel.claw.bean.LiveStateEvent;
import com.quarorel.claw.bean.EnterLiveRoomEvent;
import com.quarorel.claw.bean.LiveRoomEvent;
import com.quarorel.claw.bean.FlagHolder;
import com.quarorel.claw.bean.ImmutableInt;
import com.quarorel.claw.bean.NumberHolder;
import com.quarorel.claw.bean.SimpleFlag;
import com.quarorel.claw.bean.LiveViewEvent;
import com.quarorel.claw.bean.StatusFlag;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.models.DanmakuModel;
import com.quarorel.claw.models.core.MusicBean;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.models.pack.PropUserInfoBean;
import com.quarorel.claw.models.user.Rich;
import com.quarorel.claw.proto.gateway.Msg;
import com.quarorel.claw.share.ShareBottomView;
import com.quarorel.claw.share.ShareReporter;
import com.quarorel.claw.share.ShareUtils;
import com.quarorel.claw.state.MachineState;
import com.quarorel.claw.state.ReadyState;
import com.quarorel.claw.state.RoundState;
import com.quarorel.claw.ui.dialog.CenterDialog;
import com.quarorel.claw.ui.dialog.DialogFactory;
import com.quarorel.claw.ui.dialog.UserCardDialog;
import com.quarorel.claw.ui.live.BgMusic;
import com.quarorel.claw.ui.live.GameManager;
import com.quarorel.claw.ui.live.LiveType;
import com.quarorel.claw.ui.live.LiveViewFactory;
import com.quarorel.claw.ui.live.MusicDownloader;
import com.quarorel.claw.ui.live.SoundManager;
import com.quarorel.claw.ui.live.SwipeTouchListener;
import com.quarorel.claw.ui.live.base.bottom.BaseLiveBottomView;
import com.quarorel.claw.ui.live.base.dolldetail.BaseDollFragment;
import com.quarorel.claw.ui.live.base.operate.BaseGameOperateView;
import com.quarorel.claw.ui.live.base.playercard.BasePlayerCardView;
import com.quarorel.claw.ui.live.base.viewer.BaseTopViewerView;
import com.quarorel.claw.ui.live.kt.PackagePopView;
import com.quarorel.claw.ui.live.media.MusicPlayerHelper;
import com.quarorel.claw.ui.nim.ImMessageDialog;
import com.quarorel.claw.utils.ImAlertUtils;
import com.quarorel.claw.utils.LiveLaunchUtils;
import com.quarorel.claw.utils.LogoutHelper;
import com.quarorel.claw.utils.RoomTracker;
import com.quarorel.claw.utils.event.BoolHolder;
import com.quarorel.claw.utils.event.CountHolder;
import com.quarorel.claw.utils.event.UserHolder;
import com.quarorel.claw.widget.CountdownView;
import com.quarorel.claw.widget.PageSwitchLayout;
import com.quarorel.claw.widget.danma.SimpleDanmakuView;
import com.quarorel.claw.widget.input.HotWordDialog;
import com.quarorel.claw.widget.input.HotWordPresenter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.braberex.socket.connection.ConnectionManager;
import com.quarorel.claw.AppCacheManager;
import com.quararen.dialog.impl.AlertDialogBuilder;
import com.quararen.core.lifecycle.ForegroundMonitor;
import com.quararen.http.HttpCallback;
import com.quararen.share.ActivityResultDispatcher;
import com.quararen.util.MainThreadUtils;
import com.quararen.util.NumberFormatUtils;
import com.quararen.util.ImageUrlUtils;
import com.quararen.util.ViewUtil;
import com.quararen.util.ClickUtils;
import com.quararen.toast.Toaster;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gallania.base.BaseMvpActivity;
import com.gallania.base.event.EventBusHolder;
import com.gallania.base.event.EventMessage;
import com.gallania.base.g.event.RoomPvEvent;
import com.gallania.base.util.RxHelper;
import com.gallania.base.widget.dialog.BottomDialog;

import java.io.File;
import java.util.List;

import la.shanggou.live.widget.BubbleView;
import la.shanggou.live.widget.SwitchCameraButton;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * Presenter-driven activity that also acts as the LiveViewFactory for its own ViewHolder. Most
 * behaviour reads and writes views only through that holder.
 */
public class BaseLiveActivity extends BaseMvpActivity<LiveTopPresenter, ViewDataBinding>
        implements LiveTopContract.View2, LiveViewFactory<BaseLiveActivity.ViewHolder> {

    private static final String TAG = BaseLiveActivity.class.getSimpleName();

    /**
     * Assigned once in initView, before anything else touches a view. Every later UI method
     * dereferences it, so none of them may run before initView.
     */
    protected
    @NonNull
    ViewHolder viewHolder;

    /**
     * True while the live (top) page is shown and false while the bottom doll page is shown. The
     * page switch callback sets it. showGameViewerResult uses it to skip result overlays when the
     * user is not looking at the stream.
     */
    private boolean inLiving = true;
    /**
     * Camera currently shown; it starts at Front. switchCamareDirection compares against it, so
     * asking for the same direction again plays no sound and touches no view.
     */
    private CameraDirection camareDirection = CameraDirection.Front;
    /**
     * Chat input dialog, created at the end of initView. The bottom view's onNext opens it, and
     * refreshRoomInfo points it at the current room id.
     */
    private HotWordDialog bottomSheetBar;
    /**
     * Adds each chat notify reported by the hot-word dialog straight to the danmaku view. Server
     * chat arrives separately through sendChatNotify, which drops messages whose uid is the
     * current user's.
     */
    private HotWordPresenter.ChatListener chatLocalListener = new HotWordPresenter.ChatListener() {
        @Override
        public void onChatNotify(Msg.ChatNotify chatNotify) {
            viewHolder.danmakuView.addDanmaku(DanmakuModel.convert(chatNotify));
        }
    };

    /**
     * Swipe listener attached to pageSwitchLayout that slides clearScreenView. It is created in
     * setViewData, so the recover button checks it for null.
     */
    SwipeTouchListener liveTouchListener;

    /**
     * Created in setViewData and released in exitRoom, and also in onPause when finishing. The
     * foreground, resume and StatusFlag paths null-check it because they can fire before it
     * exists.
     */
    private MusicPlayerHelper musicPlayerHelper;

    /**
     * When true, incoming IM messages are not shown as in-room alerts. The base class never sets
     * it, so subclasses control it.
     */
    protected boolean isShowContact = false;
    /**
     * Null until setLayoutContainer runs after the first layout pass, and it stays null if
     * newDollFragment returns null. This is why every caller null-checks it.
     */
    private BaseDollFragment dollFragment;

    /**
     * Registered with NIM in setViewData and unregistered in onDestroy. Each batch of received
     * messages becomes alerts unless isShowContact is set.
     */
    protected Observer<List<IMMessage>> incomingMessageObserver =
            new Observer<List<IMMessage>>() {
                @Override
                public void onEvent(List<IMMessage> messages) {
                    handleIncomingMessages(messages);
                }

                public void handleIncomingMessages(List<IMMessage> messages) {
                    if (!isShowContact) {
                        ImAlertUtils.showImAlerts(BaseLiveActivity.this, messages);
                    }
                }
            };

    /**
     * Pauses the music when the app goes to the background and resumes it when the app returns.
     * Added at the end of setViewData and removed in exitRoom.
     */
    private ForegroundMonitor.ForegroundListener foregroundListener =
            new ForegroundMonitor.ForegroundListener() {
                @Override
                public void onBecameForeground() {
                    if (musicPlayerHelper != null) {
                        musicPlayerHelper.resume();
                    }
                }

                @Override
                public void onBecameBackground() {
                    if (musicPlayerHelper != null) {
                        musicPlayerHelper.pause();
                    }
                }
            };
    /**
     * Set by the first exitRoom call and never reset, so later calls only log.
     */
    private boolean isPreDestroyed = false;
    /**
     * Set from the media status callback when each camera stream reports status 0. volatile makes
     * those writes visible to any thread that reads them later. Once both are true, the game ready
     * state becomes AllReady.
     */
    volatile boolean frontCamareReady = false;
    volatile boolean rightCamareReady = false;

    /**
     * Order matters here. The view holder must exist before updateRich writes the coin text and
     * before initViewListener attaches listeners. The suitOperateView hook runs before those
     * listeners are wired.
     */
    @Override
    protected void initView(View view) {
        EventBusHolder.getBus().post(new EnterLiveRoomEvent());
        setToolbar(null);
        viewHolder = createViewHolder();
        updateRich();
        AppCacheManager.getInstance().setAudienceAction(false);
        ConnectionManager.getInstance().checkAll();
        suitOperateView();
        initViewListener();
        // Enables every @Subscribe method of this class. The matching unregister happens in
        // exitRoom, not in onDestroy, so events stop as soon as the room is exited.
        registerEventBus(this);
        // Page-view tracking runs on the IO thread and only when the presenter has a room with a
        // doll. The ids are turned into strings by concatenation, so a room id of 12 is sent as
        // "12".
        MainThreadUtils.runOnIoThread(() -> {
            if (presenter != null && presenter.getRoom() != null && presenter.getRoom().wawa != null) {
                Room room = presenter.getRoom();
                new RoomPvEvent()
                        .setRoomId(room.id + "")
                        .setWawaId(room.wawa.id + "")
                        .setWawaName(room.wawa.name)
                        .trackEvent();
            }
        });
        bottomSheetBar = HotWordDialog.create(BaseLiveActivity.this, chatLocalListener);
    }

    /**
     * Assumes the presenter already holds a room, because the first two lines pass
     * presenter.getRoom() to the viewer and bottom views.
     */
    @Override
    protected void setViewData(Bundle savedInstanceState) {
        viewHolder.viewerView.setRoomInfo(presenter.getRoom());
        viewHolder.bottomView.setRoomInfo(presenter.getRoom());
        // The listener removes itself on its first call, so setLayoutContainer runs exactly once,
        // after the container has been laid out. Without the removal, a fragment lookup would run
        // on every layout pass.
        viewHolder.frameContainerLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        viewHolder.frameContainerLayout.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        setLayoutContainer();
                    }
                });

        // The recover button appears when a swipe moves the clear-screen layer away and disappears
        // when the layer slides back. Tapping it calls resetPosition.
        liveTouchListener = new SwipeTouchListener(viewHolder.clearScreenView);
        liveTouchListener.setSwipeCallback(new SwipeTouchListener.SwipeCallback() {
            @Override
            public void onSwipeEnd() {
                viewHolder.btnRecoverScreen.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSwipeBack() {
                viewHolder.btnRecoverScreen.setVisibility(View.GONE);
            }
        });
        viewHolder.pageSwitchLayout.setOnTouchListener(liveTouchListener);

        // System IM notifications stay off while the room is open and are switched back on in
        // onDestroy. true registers the observer and onDestroy passes false to remove it.
        NIMClient.toggleNotification(false);
        // 监听消息
        NIMClient.getService(MsgServiceObserve.class)
                .observeReceiveMessage(incomingMessageObserver, true);

        // An active player in a running game must confirm before leaving, while a spectator leaves
        // at once. Outside a game, the soft keyboard is hidden first. onBackPressed follows the
        // same rule without hiding the keyboard.
        viewHolder.btnClose.setOnClickListener(v -> {
            if (GameManager.getInstance().isInGame()) {
                if (GameManager.getInstance().isPlayer()) {
                    showQuitConfirmDialog();
                } else {
                    leaveRoom();
                }
            } else {
                hideSoftInputView();
                leaveRoom();
            }
        });

        // Debounced, so rapid taps do not trigger several camera toggles and animations.
        ClickUtils.onClickDebounced(viewHolder.switchCameraButton, view -> handleSwitchCameraAction());

        // Removed again in exitRoom. Until then, every round and room state change from
        // GameManager reaches gameStatusListener.
        GameManager.addListener(gameStatusListener);
        // Through RxHelper, the first function loads the UI sounds and asks the presenter to enter
        // the room. The second asks the presenter to schedule room entry. RxHelper decides when
        // each one runs.
        RxHelper.subscribeMappedOnNext("", s -> {
                    SoundManager.getInstance().loadUiSounds(getApplication());
                    presenter.enterRoom(true);
                    return null;
                }, s -> presenter.scheduleEnterRoom()
        );

        // The room id is stored in RoomTracker, which exitRoom clears, and also under the cache
        // key "crash_room_id".
        RoomTracker.getInstance().setRoomId(GameManager.getInstance().getRoomId());
        musicPlayerHelper = new MusicPlayerHelper();
        AppCacheManager.getInstance().putInt("crash_room_id", GameManager.getInstance().getRoomId());

        // Puts a blurred copy of the doll picture behind the video as a loading cover; the blur
        // uses radius 10 with sampling 3. The finished-room image serves as both placeholder and
        // error image. The cover is faded out once the front stream reports ready.
        if (presenter.getRoom() != null && presenter.getRoom().wawa != null) {
            Glide.with(getActivityContext()).load(
                    Uri.parse(presenter.getRoom().wawa.getPicUrl())).apply(new RequestOptions()
                    .error(R.mipmap.pic_live_finished)
                    .placeholder(R.mipmap.pic_live_finished)
                    .transform(new jp.wasabeef.glide.transformations.BlurTransformation(10, 3))).into(viewHolder.liveLoadingView);
        }
        // Silently does nothing when the room is null. refreshRoomInfo calls startPlayVideo again
        // once room info arrives.
        startPlayVideo(presenter.getRoom());
        updateRichFromServer();
        ForegroundMonitor.getInstance().addListener(foregroundListener);
    }

    @Override
    public int requestLayoutId() {
        return 0;
    }

    /**
     * Looks up every holder view from the content layout. A subclass layout that lacks an id
     * leaves that field null. bubbleView and coordinatorLayout are never assigned here.
     */
    @Override
    public ViewHolder createViewHolder() {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.pageSwitchLayout = findView(R.id.frame);
        viewHolder.videoLayer = findView(R.id.video_layer);
        viewHolder.liveSurfaceView = findView(R.id.live_surface_view);
        viewHolder.liveLoadingView = findView(R.id.live_loading_view);
        viewHolder.replenishmentImage = findView(R.id.img_replenishment);
        viewHolder.clearScreenView = findView(R.id.clear_screen_view);
        viewHolder.viewerView = findView(R.id.viewer_view);
        viewHolder.playerCardView = findView(R.id.player_cardview);
        viewHolder.danmakuView = findView(R.id.live_simpleDanmakuView);
        viewHolder.countdownView = findView(R.id.countdown_view);
        viewHolder.btnClose = findView(R.id.btn_close);
        viewHolder.btnRecoverScreen = findView(R.id.btn_recover_screen);
        viewHolder.switchCameraButton = findView(R.id.switch_cameras);
        viewHolder.bottomView = findView(R.id.lv_bottom_view);
        viewHolder.frameContainerLayout = findView(R.id.frame_container_layout);
        viewHolder.gameOperateView = findView(R.id.game_operate_view);
        viewHolder.topBarLayout = findView(R.id.top_bar_layout);
        viewHolder.btnPackage = findView(R.id.btn_package);
        viewHolder.packPopView = findView(R.id.pack_pop_view);
        viewHolder.rechargeCountText = findView(R.id.recharge_count);
        viewHolder.dollTitleText = findView(R.id.tv_doll_title);
        viewHolder.dollTitleIcon = findView(R.id.iv_doll_title);
        viewHolder.enterAnimView = findView(R.id.enter_ainm_iv);
        viewHolder.viewerResultView = findViewById(R.id.view_viewer_result);
        viewHolder.resultDollImage = findViewById(R.id.iv_result_doll);
        viewHolder.resultDollText = findViewById(R.id.tv_result_doll);
        return viewHolder;
    }

    /**
     * Base defaults that subclasses may override: no live type, and the room is not hidden.
     */
    @Override
    public LiveType requestLiveType() {
        return null;
    }

    @Override
    public boolean isHideRoom() {
        return false;
    }

    /**
     * Hook for subclasses, called in initView before listeners are wired. Empty here.
     */
    protected void suitOperateView() {
    }

    private void initViewListener() {
        // front true means the bottom doll page is now shown: inLiving turns false, and a
        // CountHolder with the room id is posted. front false means the live page is back and
        // inLiving is true again. The doll fragment may scroll only while the bottom page is
        // showing.
        viewHolder.pageSwitchLayout.setSwitchCallback(new PageSwitchLayout.SwitchCallback() {
            @Override
            public void onSwitch(PageSwitchLayout layout, boolean front) {
                if (front) {
                    viewHolder.pageSwitchLayout.onBottomShown();
                    inLiving = false;
                    EventBusHolder.getBus().post(new CountHolder(
                            GameManager.getInstance().getRoomId()));
                } else {
                    viewHolder.pageSwitchLayout.onTopShown();
                    inLiving = true;
                }
                if (dollFragment != null) {
                    dollFragment.setScrollEnabled(front);
                }
            }
        });

        // Previous triggers sharing and next opens the chat input dialog.
        viewHolder.bottomView.setSwitchCallbackEnable(new BaseLiveBottomView.SwitchCallback() {
            @Override
            public void onPrev() {
                doShare();
            }

            @Override
            public void onNext() {
                if (bottomSheetBar != null) {
                    bottomSheetBar.show();
                }
            }
        });

        // Opens the doll detail page. The Playing state disables this icon, and Idle or Over
        // enables it again.
        viewHolder.dollTitleIcon.setOnClickListener(v -> {
            SoundManager.getInstance().play(SoundManager.SoundType.BtnClick);
            viewHolder.pageSwitchLayout.switchToBottom();
        });

        viewHolder.bottomView.setGameResultListener(new BaseLiveBottomView.GameResultListener() {
            @Override
            public void onGameEnd() {

            }

            // A win refreshes the coin balance from the server. The avatar becomes 1 on success
            // and 2 on failure, the reverse of the status mapping used for spectators in
            // showGameViewerResult.
            @Override
            public void onGameResult(boolean success) {
                if (success) {
                    updateRichFromServer();
                }
                int avatar = success ? 1 : 2;
                viewHolder.playerCardView.setAvatar(avatar);
            }
        });

        viewHolder.btnRecoverScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (liveTouchListener != null) {
                    liveTouchListener.resetPosition();
                }
            }
        });

        // The pivot sits at the left edge, halfway down, so the button scales toward its left
        // side. The pack list is passed as null when the presenter has none. Both animation
        // callbacks are set again on every click: the finish callback shrinks the button from 1 to
        // 0 over 200 ms, and the start callback grows it from 0 to 1 with a bounce.
        viewHolder.btnPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance().play(SoundManager.SoundType.BtnClick);
                viewHolder.btnPackage.setPivotX(0);
                viewHolder.btnPackage.setPivotY(viewHolder.btnPackage.getHeight() / 2);
                viewHolder.packPopView.setViewData(GameManager.getInstance().getRoomId(),
                        presenter.packList != null ? presenter.packList.list : null);
                viewHolder.packPopView.show();
                viewHolder.packPopView.whenFinish(() -> {
                    ObjectAnimator animatorX = ObjectAnimator.ofFloat(viewHolder.btnPackage, "scaleX", 1.0f, 0);
                    ObjectAnimator animatorY = ObjectAnimator.ofFloat(viewHolder.btnPackage, "scaleY", 1.0f, 0);
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(animatorX, animatorY);
                    set.setDuration(200);
                    set.setInterpolator(new OvershootInterpolator());
                    set.start();
                    return null;
                });
                viewHolder.packPopView.whenStart(() -> {
                    ObjectAnimator animatorX = ObjectAnimator.ofFloat(viewHolder.btnPackage, "scaleX", 0f, 1f);
                    ObjectAnimator animatorY = ObjectAnimator.ofFloat(viewHolder.btnPackage, "scaleY", 0f, 1f);
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(animatorX, animatorY);
                    set.setDuration(200);
                    set.setInterpolator(new BounceInterpolator());
                    set.start();
                    return null;
                });
            }
        });
    }

    /**
     * The session's wealth info is stored even if the activity is already finishing. Only the
     * on-screen coin text is skipped once the activity is finishing or destroyed.
     */
    private void updateRichFromServer() {
        UserApi.getRichInfo(new HttpCallback<Rich>() {
            @Override
            public void onSuccess(Rich rich) {
                UserSession.setRich(rich);
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                updateRich();
            }
        });
    }

    /**
     * Uses the server time as the share id. The text is trimmed and parsed as a long, and the
     * panel is shown only when parsing succeeds. On an HTTP error it falls back to the local epoch
     * seconds, for example 1234567890123 ms divided by 1000 gives 1234567890.
     */
    private void doShare() {
        ServerTimeApi.getServerTime(new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                onShareIdReceived(data);
            }

            private void onShareIdReceived(String oid) {
                try {
                    long longOid = Long.valueOf(oid.trim());
                    showSharePanel(longOid);
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showSharePanel(System.currentTimeMillis() / 1000);
            }
        });
    }

    /**
     * Starts both camera streams for the room and reports their status to mediaCallBack. Skipped
     * when there is no room, the activity is destroyed or the surface view is missing.
     */
    private void startPlayVideo(Room room) {
        if (room != null && !isDestroyed() && viewHolder.liveSurfaceView != null) {
            viewHolder.liveSurfaceView.start(room, this.mediaCallBack);
        }
    }

    /**
     * Reads the coin count from the local session, not the server, and formats it with
     * formatWanFloor.
     */
    public void updateRich() {
        viewHolder.rechargeCountText.setText(NumberFormatUtils.formatWanFloor(UserSession.getCoin()));
    }

    /**
     * A spectator's manual switch sets the audience-action flag, so later server switchCamera
     * pushes are ignored. The direction toggles between Front and Right. Only an active player in
     * a running game sends the new direction through the presenter.
     */
    private void handleSwitchCameraAction() {
        if (!GameManager.getInstance().isPlayer()) {
            AppCacheManager.getInstance().setAudienceAction(true);
        }
        CameraDirection switchTo = camareDirection == CameraDirection.Front ? CameraDirection.Right : CameraDirection.Front;
        if (GameManager.getInstance().isInGame() && GameManager.getInstance().isPlayer()) {
            presenter.sendCameraDirection(switchTo);
        }
        switchCamareDirection(switchTo);

        // Pivots at the right edge, halfway down, so the pulse from 1.0 to 1.2 and back over 300
        // ms grows leftward.
        viewHolder.switchCameraButton.setPivotX(viewHolder.switchCameraButton.getWidth());
        viewHolder.switchCameraButton.setPivotY(viewHolder.switchCameraButton.getHeight() / 2);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(viewHolder.switchCameraButton, "scaleX", 1.0f, 1.2f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(viewHolder.switchCameraButton, "scaleY", 1.0f, 1.2f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorX, animatorY);
        set.setDuration(300);
        set.setInterpolator(new OvershootInterpolator());
        set.start();
    }

    /**
     * Presenter callback once room info is loaded. It ignores a null room or a closing activity,
     * then updates the chat word id and the bottom view, starts the music and restarts the video
     * for the given room.
     */
    @Override
    public void refreshRoomInfo(Room room) {
        if (isFinishing() || isDestroyed() || room == null) {
            return;
        }
        if (bottomSheetBar != null) {
            bottomSheetBar.setWordId(room.id);
        }
        viewHolder.bottomView.setRoomInfo(presenter.getRoom());
        playBgMusic();
        startPlayVideo(room);
    }

    /**
     * Does nothing if the direction is unchanged. The loading cover is toggled only while the
     * right stream is ready and the front stream is not. For example, switching to Right hides it,
     * and switching back to Front shows it again because the front stream still has no picture.
     */
    public void switchCamareDirection(CameraDirection direction) {
        if (camareDirection != direction) {
            SoundManager.getInstance().play(SoundManager.SoundType.SwitchCamare);
            camareDirection = direction;
            viewHolder.gameOperateView.setCameraDirection(direction);
            viewHolder.liveSurfaceView.switchCamare(direction);
            if (!frontCamareReady && rightCamareReady) {
                if (direction == CameraDirection.Right) {
                    viewHolder.liveLoadingView.setVisibility(View.GONE);
                } else {
                    viewHolder.liveLoadingView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Runs only when background music is enabled in settings. It downloads the doll's first track.
     * A failed download, or a doll with no tracks, falls back to a bundled asset. The isFinishing
     * checks matter because the download callbacks arrive later.
     */
    private void playBgMusic() {
        if (!AppCacheManager.getInstance().isBgMusicOpen()) {
            return;
        }
        if (presenter.getRoom() != null && presenter.getRoom().wawa != null
                && presenter.getRoom().wawa.musics != null && !presenter.getRoom().wawa.musics.isEmpty()) {
            MusicBean music = presenter.getRoom().wawa.musics.get(0);
            MusicDownloader.getInstance().download(music, new MusicDownloader.DownloadCallback() {
                @Override
                public void onSuccess(String filePath) {
                    if (isFinishing()) return;
                    musicPlayerHelper.play(new File(filePath));
                }

                @Override
                public void onFailure() {
                    if (isFinishing()) return;
                    playLocalMusic();
                }
            });
        } else {
            playLocalMusic();
        }
    }

    /**
     * Picks the bundled track by doll level, or by index 1 when the room has no doll. The
     * presenter's room must be non-null here.
     */
    private void playLocalMusic() {
        musicPlayerHelper.playAsset(getAssets(),
                BgMusic.fromIndex(presenter.getRoom().wawa == null ? 1 : presenter.getRoom().wawa.level).getFileName());
    }

    /**
     * Reuses a fragment already registered under the tag "dollFragment", for example after the
     * activity is recreated, so a second copy is not added. Otherwise it asks newDollFragment for
     * one. With the base hook returning null, nothing is added.
     */
    protected void setLayoutContainer() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag("dollFragment") instanceof BaseDollFragment) {
            dollFragment = (BaseDollFragment) fragmentManager.findFragmentByTag("dollFragment");
        }
        if (dollFragment == null) {
            dollFragment =
                    newDollFragment(presenter.getWawaId(), GameManager.getInstance().getRoomId());
            if (dollFragment != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frame_container_layout, dollFragment,
                        "dollFragment");
                transaction.commit();
            }
        }
    }

    /**
     * Subclass hook for the doll detail fragment. Returning null leaves the bottom container
     * empty.
     */
    protected BaseDollFragment newDollFragment(int wawaId, int roomId) {
        return null;
    }

    /**
     * Callback for both camera streams; isRight tells which stream is reporting. Only statuses -2
     * and 0 are handled. onStart and onDestroy are empty.
     */
    private MediaStatusChangeCallback mediaCallBack = new MediaStatusChangeCallback() {
        @Override
        public void onStart(IRoom room, boolean isRight, IMediaHandler mediaHandler) {

        }

        @Override
        public void playStatus(int playStatus, boolean isRight) {
            if (isDestroyed()) {
                return;
            }
            switch (playStatus) {
                // Offers a restart. The positive button logs the user out, and the negative button
                // only closes the dialog.
                case -2: {
                    new AlertDialogBuilder(getActivityContext()).applyMessage(getString(R.string.live_dialog_validation_error_restart))
                            .applyPositiveButton(getString(R.string.live_dialog_btn_restart_msg), (dialog, which) -> LogoutHelper.logout()).applyNegativeButton(getString(R.string.cancel), ((dialog, which) -> dialog.dismiss()))
                            .showDialog();

                    break;
                }
                // Each stream reports ready on its own. When both flags are true, the game becomes
                // AllReady and the bottom view refreshes its start state.
                case 0: {
                    if (isRight) {
                        rightCamareReady = true;
                        GameManager.getInstance().setReadyState(ReadyState.RightReady);
                    } else {
                        GameManager.getInstance().setReadyState(ReadyState.FrontReady);
                        frontCamareReady = true;
                    }
                    if (frontCamareReady && rightCamareReady) {
                        GameManager.getInstance().setReadyState(ReadyState.AllReady);
                        Logger.info("updateStartBtn:mediaCallBack");
                        viewHolder.bottomView.refreshState();
                    }
                    // When the front stream is ready, the loading cover fades out over 300 ms. The
                    // entry animation fades over 1000 ms, is then removed from its parent and
                    // nulled, and showEnterDollAnim runs. Once the view is removed and nulled,
                    // later front-ready callbacks skip that block.
                    if (!isRight) {
                        if (BaseLiveActivity.this.viewHolder.liveLoadingView.getVisibility() == View.VISIBLE) {
                            BaseLiveActivity.this.viewHolder.liveLoadingView.animate()
                                    .alpha(0).setDuration(300).withEndAction(() -> {
                                BaseLiveActivity.this.viewHolder.liveLoadingView.setVisibility(View.GONE);
                            }).start();
                        }
                        if (viewHolder.enterAnimView != null) {
                            viewHolder.enterAnimView.animate().alpha(0).setDuration(1000).withEndAction(() -> {
                                if (viewHolder.enterAnimView != null && viewHolder.enterAnimView.getParent() instanceof ViewGroup) {
                                    ((ViewGroup) viewHolder.enterAnimView.getParent()).removeView(viewHolder.enterAnimView);
                                    viewHolder.enterAnimView = null;
                                }
                                showEnterDollAnim();
                            }).start();
                        }
                    }
                    // When the right stream is ready, the switch button slides back to
                    // translationX 0, undoing the 40 dp offset that onNetworkChange applies.
                    if (isRight && viewHolder.switchCameraButton != null) {
                        ViewCompat.animate(viewHolder.switchCameraButton)
                                .translationX(0)
                                .setDuration(300)
                                .start();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void onDestroy() {

        }
    };

    /**
     * Music and viewer auto-scroll resume. The volume keys control the music stream only while the
     * activity is in the foreground, and onPause restores the default.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (musicPlayerHelper != null) {
            musicPlayerHelper.resume();
        }
        viewHolder.viewerView.resumeAutoScroll();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /**
     * Music is released here only when the activity is finishing. A plain pause keeps the player
     * so onResume can continue.
     */
    @Override
    protected void onPause() {
        super.onPause();
        viewHolder.viewerView.pauseAutoScroll();
        setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
        if (isFinishing()) {
            if (musicPlayerHelper != null) {
                musicPlayerHelper.release();
            }
        }
    }

    /**
     * Covers finishes that did not go through leaveRoom. Because of the isPreDestroyed guard, an
     * earlier exitRoom makes this call a no-op.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()) {
            exitRoom();
        }
    }

    /**
     * The room is torn down before finish, so the presenter and stream are released even if the
     * lifecycle callbacks come later.
     */
    protected void leaveRoom() {
        exitRoom();
        finish();
    }

    /**
     * Teardown is guarded by isPreDestroyed, so it runs only on the first call. It can be reached
     * from leaveRoom, from onStop while finishing, and from LiveStateEvent and LiveRoomEvent. If
     * the user is the active player, a catch is sent before the stream and presenter are torn
     * down. The presenter is then detached, so it gets no further view calls.
     */
    public void exitRoom() {
        Logger.tag("EZSDK").d(getClass().getSimpleName() + " exitRoom" + " isPreDestroyed："
                + isPreDestroyed);
        if (!isPreDestroyed) {
            isPreDestroyed = true;
            if (GameManager.getInstance().isInGame() && GameManager.getInstance().isPlayer()) {
                GameManager.getInstance().sendCatch();
            }
            if (viewHolder != null) {
                viewHolder.liveSurfaceView.onDestroy();
            }
            if (null != presenter) {
                presenter.exitRoom();
                presenter.detachView2();
            }
            if (null != musicPlayerHelper) {
                musicPlayerHelper.release();
            }
            GameManager.removeListener(gameStatusListener);
            SoundManager.getInstance().releaseGameSounds();
            RoomTracker.getInstance().clear();
            MusicDownloader.getInstance().cancelAll();
            unregisterEventBus(BaseLiveActivity.this);
            ForegroundMonitor.getInstance().removeListener(foregroundListener);
        }
    }

    /**
     * Undoes the IM setup from setViewData: notifications are turned back on and the message
     * observer is removed.
     */
    @Override
    protected void onDestroy() {
        Logger.tag("EZSDK").d(getClass().getSimpleName() + " onDestroy");
        ActivityResultDispatcher.INSTANCE.release2(this);
        super.onDestroy();
        NIMClient.toggleNotification(true);
        NIMClient.getService(MsgServiceObserve.class)
                .observeReceiveMessage(incomingMessageObserver, false);
    }

    /**
     * Returns to the live page and starts a game through the bottom view. It ignores the event if
     * the holder views are not there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveViewEvent holder) {
        if (viewHolder == null ||
                viewHolder.pageSwitchLayout == null || viewHolder.bottomView == null) {
            return;
        }
        viewHolder.pageSwitchLayout.switchToTop();
        viewHolder.pageSwitchLayout.onTopShown();
        viewHolder.bottomView.startGame();
    }

    /**
     * selected enables page switching, and anything else disables it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleFlag holder) {
        if (viewHolder == null || viewHolder.pageSwitchLayout == null) {
            return;
        }
        if (holder.selected) {
            viewHolder.pageSwitchLayout.enableSwitch();
        } else {
            viewHolder.pageSwitchLayout.disableSwitch();
        }
    }

    /**
     * Maps round states onto the UI. Playing locks the live page, refreshes coins, forces the
     * front camera, shows the controls, starts a 30 000 ms countdown and hides the doll page.
     * Waiting and Confirm keep the controls and the lock. Idle and Over restore everything and
     * stop the game on the surface view.
     */
    private GameManager.GameStateListener gameStatusListener =
            new GameManager.GameStateListener() {

                @Override
                public void onGameStatusChanged(RoundState state) {
                    switch (state) {
                        case Playing:
                            viewHolder.pageSwitchLayout.switchToTop();
                            viewHolder.pageSwitchLayout.disableSwitch();
                            updateRichFromServer();
                            switchCamareDirection(CameraDirection.Front);
                            viewHolder.liveSurfaceView.startPlayGame();
                            viewHolder.dollTitleIcon.setEnabled(false);
                            viewHolder.gameOperateView.setVisibility(View.VISIBLE);
                            if (null != viewHolder.countdownView) {
                                viewHolder.countdownView.startCountdown(30 * 1000);
                            }
                            if (null != dollFragment) {
                                dollFragment.setLayoutVisibility(View.INVISIBLE);
                            }
                            break;
                        case Waiting:
                            viewHolder.gameOperateView.setVisibility(View.VISIBLE);
                            if (null != viewHolder.countdownView) {
                                viewHolder.countdownView.showWaitingResult();
                            }
                            viewHolder.pageSwitchLayout.disableSwitch();
                            if (null != dollFragment) {
                                dollFragment.setLayoutVisibility(View.INVISIBLE);
                            }
                            break;
                        case Confirm:
                            viewHolder.gameOperateView.setVisibility(View.VISIBLE);
                            if (null != viewHolder.countdownView) {
                                viewHolder.countdownView.stopCountdown();
                            }
                            viewHolder.pageSwitchLayout.disableSwitch();
                            if (null != dollFragment) {
                                dollFragment.setLayoutVisibility(View.INVISIBLE);
                            }
                            break;
                        case Idle:
                        case Over:
                            viewHolder.dollTitleIcon.setEnabled(true);
                            if (musicPlayerHelper != null) {
                                musicPlayerHelper.resume();
                            }
                            viewHolder.gameOperateView.setVisibility(View.GONE);
                            if (null != viewHolder.countdownView) {
                                viewHolder.countdownView.stopCountdown();
                            }
                            viewHolder.pageSwitchLayout.enableSwitch();
                            if (null != dollFragment) {
                                dollFragment.setLayoutVisibility(View.VISIBLE);
                            }
                            viewHolder.liveSurfaceView.stopPlayGame();
                            break;
                    }
                }

                @Override
                public void onRoomStateChanged(MachineState state) {
                    switch (state) {
                        case Idle:
                            viewHolder.gameOperateView.setVisibility(View.GONE);
                            break;
                        case Result:
                            if (isDestroyed()) {
                                return;
                            }
                            Msg.ClawResult result = GameManager.getInstance().getClawResult();
                            showGameViewerResult(result);
                            break;
                    }
                }

                // Updates the doll title and icon. A room whose state equals the Replenishment
                // code shows the sold-out cover. Otherwise, any state code at or below the Error
                // code shows the repair cover, and tapping that cover leaves the room. Because
                // Replenishment is checked first, it keeps its cover even if its code is that low.
                // Every other state hides the cover.
                @Override
                public void onRoomChanged(Room room) {
                    if (room == null) {
                        return;
                    }
                    if (!isFinishing()) {
                        if (room.wawa != null) {
                            viewHolder.dollTitleText.setText(room.wawa.getName());
                            Glide.with(getActivityContext())
                                    .load(ImageUrlUtils.resolveUrl(room.wawa.shard))
                                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).placeholder(R.drawable.img_default_wawa))
                                    .into(viewHolder.dollTitleIcon);
                        }
                        if (room.state == MachineState.Replenishment.getCode()) {
                            viewHolder.replenishmentImage.setImageResource(R.drawable.img_room_sold_out);
                            loadReplenishmentBitmap(true);
                        } else if (room.state <= MachineState.Error.getCode()) {
                            //房间维修
                            viewHolder.replenishmentImage.setImageResource(R.drawable.img_room_repair);
                            viewHolder.replenishmentImage.setOnClickListener(v -> leaveRoom());
                            loadReplenishmentBitmap(true);

                        } else {
                            loadReplenishmentBitmap(false);
                        }
                    }
                }
            };

    /**
     * Server chat from the current user's uid is dropped. Notifies with no user are dropped too.
     */
    @Override
    public void sendChatNotify(Msg.ChatNotify chatNotify) {
        if (chatNotify != null && chatNotify.getUser() != null
                && chatNotify.getUser().getUid() != UserSession.getUid()) {
            viewHolder.danmakuView.addDanmaku(DanmakuModel.convert(chatNotify));
        }
    }

    /**
     * The notice is added only while a presenter is attached.
     */
    @Override
    public void showDanmuNotice(Msg.GrantNotify grantNotify) {
        if (presenter != null)
            viewHolder.danmakuView.addNotice(grantNotify);
    }

    /**
     * Server-pushed camera change. It is ignored for the active player during a game, and after
     * any manual spectator switch, since initView is the only place that clears that flag. Camera
     * id 1 maps to Front and any other id maps to Right.
     */
    @Override
    public void switchCamera(int currentCameraId) {
        if (GameManager.getInstance().isInGame() && GameManager.getInstance().isPlayer() ||
                AppCacheManager.getInstance().isAudienceAction()) {
            return;
        }
        viewHolder.switchCameraButton.animateSwitch();
        switchCamareDirection(currentCameraId == 1 ? CameraDirection.Front : CameraDirection.Right);
    }

    /**
     * bean must be non-null. Props of type 2 are kept off the player card but still go to the
     * bottom view.
     */
    @Override
    public void showPropUserInfo(PropUserInfoBean bean) {
        if (viewHolder == null || isFinishing()) {
            return;
        }
        if (bean.propInfo != null && bean.propInfo.type != 2) {
            viewHolder.playerCardView.updateProp(bean.propInfo);
        }
        if (bean.propInfo != null) {
            viewHolder.bottomView.setPropInfo(bean);
        }
    }

    private void loadReplenishmentBitmap(boolean show) {
        viewHolder.replenishmentImage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Only a true flag has an effect: it marks the top page as shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BoolHolder holder) {
        if (holder.flag) {
            viewHolder.pageSwitchLayout.onTopShown();
        }
    }

    /**
     * Tears down the room and closes the screen, unless the activity is already finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveStateEvent holder) {
        if (isFinishing()) return;
        exitRoom();
        finish();
    }

    /**
     * Tears down the room but leaves the activity open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveRoomEvent holder) {
        if (isFinishing()) return;
        exitRoom();
    }

    /**
     * Both methods assume setViewData has already created the music player.
     */
    @Override
    public void onPauseLiveMusic() {
        musicPlayerHelper.pause();
    }

    @Override
    public void onOpenLiveMusic() {
        musicPlayerHelper.resume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserHolder userHolder) {
        if (userHolder.user != null) {
            new UserCardDialog(this, userHolder.user).show();
        }
    }

    /**
     * Refreshes the coin text from the local session without a network call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagHolder holder) {
        updateRich();
    }

    /**
     * POSTING runs on the poster's thread, not the main thread. A value of 2 makes the presenter
     * enter the room again.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ImmutableInt immutableInt) {
        if (immutableInt.value == 2) {
            presenter.enterRoom(true);
        }
    }

    /**
     * A room id different from the current one switches rooms, except for the active player. The
     * current room must be non-null.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(NumberHolder numberHolder) {
        if (numberHolder != null && presenter.getRoom().id != numberHolder.value) {
            if (GameManager.getInstance().isPlayer()) return;//玩家不允许切换房间
            LiveLaunchUtils.switchRoomById(this, numberHolder.value);//刷新切换房间
        }
    }

    @Override
    public void onBackPressed() {
        if (GameManager.getInstance().isInGame()) {
            if (GameManager.getInstance().isPlayer()) {
                showQuitConfirmDialog();
            } else {
                leaveRoom();
            }
        } else {
            leaveRoom();
        }
    }

    /**
     * Confirming closes the dialog and then leaves the room. Cancel only closes the dialog.
     */
    private void showQuitConfirmDialog() {
        new AlertDialogBuilder(BaseLiveActivity.this)
                .applyMessage(getString(R.string.live_dialog_exit_room_msg))
                .applyPositiveButton(getString(R.string.live_dialog_exit_btn_msg), (dialog, which) -> {
                    dialog.dismiss();
                    leaveRoom();
                }).applyNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss()).showDialog();
    }

    /**
     * Non-cancelable confirm with separate messages for the player and for spectators. Confirming
     * leaves the room.
     */
    @Deprecated
    private void showExitDialog() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        CenterDialog dialog = DialogFactory.showSimpleConfirm(this,
                GameManager.getInstance().isPlayer() ? getString(R.string.live_game_player_error_tips) : getString(
                        R.string.live_game_error_tips),
                null, (index, d) -> {
                    d.dismiss();
                    leaveRoom();
                });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * On a failed network event, the loading cover is shown fully opaque and the switch button is
     * pushed 40 dp to the side. Alpha is reset because the earlier fade-out left it at 0. The
     * ready callbacks undo both changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChange(EventMessage eventMessage) {
        if (!eventMessage.success) {
            if (viewHolder.liveLoadingView.getVisibility() != View.VISIBLE) {
                viewHolder.liveLoadingView.setAlpha(1);
                viewHolder.liveLoadingView.setVisibility(View.VISIBLE);
                viewHolder.switchCameraButton.setTranslationX(ViewUtil.dpToPx(40));
            }
        }
    }

    /**
     * Needs a live activity and a current GameManager room. The share id goes to ShareUtils as a
     * string.
     */
    private void showSharePanel(long oid) {
        if (isDestroyed() || isFinishing() || GameManager.getInstance().getRoom() == null) {
            return;
        }
        final BottomDialog bottomDialog =
                new BottomDialog(BaseLiveActivity.this, R.style.BottomViewWhiteWithDim);
        ShareBottomView shareBottom = new ShareBottomView(BaseLiveActivity.this);
        shareBottom.setDescribe(getString(R.string.share_describe));
        bottomDialog.addContentView(shareBottom);
        bottomDialog.show();
        shareBottom.bindInfoWithListener(share_media -> ShareUtils.shareRoom(ShareUtils.platformName(share_media),
                4, GameManager.getInstance()
                        .getRoom(), String.valueOf(oid)), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            // A successful share is reported with the room id. Every toast is posted to the main
            // thread because these share callbacks may arrive on another thread.
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ShareReporter.reportShare(GameManager.getInstance().getRoomId());
                MainThreadUtils.runOnMainThread(() ->
                        Toaster.showShortRes(BaseLiveActivity.this, R.string.share_succeed));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                MainThreadUtils.runOnMainThread(() ->
                        Toaster.showShort(BaseLiveActivity.this, throwable.getMessage()));
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                MainThreadUtils.runOnMainThread(() ->
                        Toaster.showShortRes(BaseLiveActivity.this, R.string.share_failed));
            }
        });
        bottomDialog.setOnDismissListener(dialog -> {
        });
    }

    /**
     * Subclass hook that runs after the entry animation fades out. Empty here.
     */
    protected void showEnterDollAnim() {

    }

    /**
     * Only for spectators on the live page. Status 1 sets avatar 2. Status 2 sets avatar 1 and
     * shows the result overlay. Other statuses change nothing.
     */
    private void showGameViewerResult(Msg.ClawResult result) {
        if (!inLiving || result == null || GameManager.getInstance().isPlayer()) {
            return;
        }
        if (result.getStatus() == 1) {
            viewHolder.playerCardView.setAvatar(2);
        } else if (result.getStatus() == 2) {
            viewHolder.playerCardView.setAvatar(1);
            showViewerResult(result);
        }
    }

    /**
     * Shows the room's doll image with the doll name from the result. After 3000 ms it hides the
     * overlay and clears the image, unless the activity is finishing by then.
     */
    private void showViewerResult(Msg.ClawResult result) {
        if (isFinishing()) {
            return;
        }
        if (result.getWawa() == null || getPresenter().getRoom() == null
                || getPresenter().getRoom().wawa == null) {
            return;
        }
        viewHolder.viewerResultView.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(ImageUrlUtils.resolveUrl(getPresenter().getRoom().wawa.shard))
                .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
                .into(viewHolder.resultDollImage);
        viewHolder.resultDollText.setText(result.getWawa().getName());
        viewHolder.viewerResultView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    viewHolder.viewerResultView.setVisibility(View.GONE);
                    viewHolder.resultDollImage.setImageDrawable(null);
                }
            }
        }, 3000);
    }

    /**
     * Public entry for returning to the live page. It does nothing while the activity is
     * finishing.
     */
    public void switchToTop() {
        if(isFinishing()) return;
        if (viewHolder.pageSwitchLayout != null) {
            viewHolder.pageSwitchLayout.switchToTop();
        }
    }

    public void resumeOperate() {
        viewHolder.gameOperateView.setVisibility(View.VISIBLE);
    }

    /**
     * active resumes the music, and otherwise selected pauses it. A flag with neither set does
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StatusFlag statusFlag) {
        if (statusFlag.isActive()) {
            if (musicPlayerHelper != null) {
                musicPlayerHelper.resume();
            }
        } else if (statusFlag.isSelected()) {
            if (musicPlayerHelper != null) {
                musicPlayerHelper.pause();
            }
        }
    }

    /**
     * The result is always posted on the bus wrapped for ImMessageDialog. It is also handed to
     * ActivityResultDispatcher, but only when it carries data.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImMessageDialog.ActivityResult activityResult = new ImMessageDialog.ActivityResult(requestCode, resultCode, data);
        Logger.info(TAG, "onActivityResult: " + activityResult);
        EventBusHolder.getBus().post(activityResult);
        if (data != null) {
            ActivityResultDispatcher.INSTANCE.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Inner holder, filled by createViewHolder. bubbleView and coordinatorLayout are never
     * assigned there. enterAnimView is nulled once its entry animation has finished and it has
     * been removed.
     */
    public class ViewHolder {
        public ImageButton btnClose;

        public View videoLayer;
        public LiveSurfaceView liveSurfaceView;
        public ImageView liveLoadingView;
        public ImageView replenishmentImage;
        public FrameLayout clearScreenView;
        public ImageButton btnRecoverScreen;
        public SimpleDanmakuView danmakuView;
        public FrameLayout frameContainerLayout;
        public BubbleView bubbleView;

        //计时
        public CountdownView countdownView;
        public BaseTopViewerView viewerView;
        public BasePlayerCardView playerCardView;
        public BaseLiveBottomView bottomView;
        public BaseGameOperateView gameOperateView;
        public SwitchCameraButton switchCameraButton;
        public CoordinatorLayout coordinatorLayout;

        public PageSwitchLayout pageSwitchLayout;
        //背包
        public View btnPackage;
        public PackagePopView packPopView;
        public View topBarLayout;

        public TextView rechargeCountText;
        public TextView dollTitleText;
        public ImageView dollTitleIcon;

        public GifImageView enterAnimView;

        public View viewerResultView;
        public ImageView resultDollImage;
        public TextView resultDollText;
    }
}
