/*
 * Bottom bar of a live room that follows global game state and forwards user actions to a
 * LiveBottomPresenter. The constructors inflate the subclass layout and wire the buttons.
 * Attaching to a window registers a GameManager listener whose callbacks toggle visibility, start
 * or stop the presenter's result timer, and recompute whether the start button is enabled. When
 * the presenter delivers a catch result, a lazily created ResultDialogController shows it. Its
 * button codes come back through onResultAction, which starts another round, opens recharge or
 * ends the round.
 */
package com.quarorel.claw.ui.live.base.bottom;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.models.game.CatchResultBean;
import com.quarorel.claw.models.pack.PropResConfig;
import com.quarorel.claw.models.pack.PropUserInfoBean;
import com.quarorel.claw.prop.PropManager;
import com.quarorel.claw.proto.gateway.Msg;
import com.quarorel.claw.state.MachineState;
import com.quarorel.claw.state.ReadyState;
import com.quarorel.claw.state.RoundState;
import com.quarorel.claw.ui.live.GameManager;
import com.quarorel.claw.ui.live.LiveViewFactory;
import com.quarorel.claw.ui.live.result.ResultDialogController;
import com.quarorel.claw.ui.recharge.RechargeDialog;
import com.quararen.core.ActivityProvider;
import com.quararen.frame.mvp.Presenter;
import com.quararen.toast.Toaster;

/**
 * 直播间底栏：开始游戏按钮与每局花费、分享和更多按钮；游戏中隐藏，等待结果时轮询结果并弹出结果框。
 * 子类给出布局和房间类型，可在 bindViews 中取更多控件。
 */
public abstract class BaseLiveBottomView extends FrameLayout implements LiveBottomContract.BottomView, LiveViewFactory {

    /**
     * Created once per view in the constructor; it is attached and detached together with the
     * window.
     */
    protected LiveBottomPresenter presenter;
    protected BottomViews views;
    private SwitchCallback switchCallback;
    private GameResultListener gameResultListener;
    private ResultDialogController resultController;
    /**
     * True between tapping play-again (code 1) and the next close code or result, so the close
     * that follows play-again does not end the new round.
     */
    private boolean again;

    private final GameManager.GameStateListener stateListener = new GameManager.GameStateListener() {
        @Override
        public void onRoomChanged(Room room) {
        }

        @Override
        public void onRoomStateChanged(MachineState state) {
            refreshState();
        }

        @Override
        public void onGameStatusChanged(RoundState status) {
            // 游戏中（开始、等待结果、确认结果）底栏隐藏，结束或空闲时显示
            setVisibility(status == RoundState.Over || status == RoundState.Idle ? VISIBLE : GONE);
            // Waiting starts the presenter's result timer and Over stops it; other states leave
            // the timer as it was.
            if (status == RoundState.Waiting) {
                presenter.startReceiveTimer();
            } else if (status == RoundState.Over) {
                presenter.stopReceiveTimer();
            }
            refreshState();
        }
    };

    public BaseLiveBottomView(Context context) {
        super(context);
        initViews(context);
    }

    public BaseLiveBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BaseLiveBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // The layout must be inflated into this view before bindViews runs, because findViewById
        // only finds children that already exist.
        inflate(context, requestLayoutId(), this);
        presenter = new LiveBottomPresenter();
        views = bindViews();
        views.startButton.setOnClickListener(v -> startGame());
        // The share button calls onPrev and the more button calls onNext; with no callback set,
        // both taps do nothing.
        views.shareButton.setOnClickListener(v -> {
            if (switchCallback != null) {
                switchCallback.onPrev();
            }
        });
        views.moreButton.setOnClickListener(v -> {
            if (switchCallback != null) {
                switchCallback.onNext();
            }
        });
    }

    /**
     * Subclasses may override this to look up extra views, but all four fields must still be
     * filled, since initViews sets click listeners on them right away.
     */
    public BottomViews bindViews() {
        BottomViews bottomViews = new BottomViews();
        bottomViews.startButton = findViewById(R.id.im_start);
        bottomViews.costCoinText = findViewById(R.id.cost_coin_tv);
        bottomViews.shareButton = findViewById(R.id.btn_live_share);
        bottomViews.moreButton = findViewById(R.id.btn_live_more);
        return bottomViews;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.attachView(this);
        GameManager.addListener(stateListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters from GameManager and stops both timers before the presenter loses its view.
        GameManager.removeListener(stateListener);
        presenter.stopComputerTimer();
        presenter.stopReceiveTimer();
        presenter.detachView();
        super.onDetachedFromWindow();
    }

    public void setRoomInfo(Room room) {
        presenter.setRoom(room);
        updateCoinText();
        refreshState();
    }

    public void updateCoinText() {
        Room room = presenter.getRoom();
        if (room != null && room.wawa != null) {
            // For example, a room whose wawa.coin is 20 shows "x20"; nothing changes when the room
            // or its wawa is null.
            views.costCoinText.setText(String.format("x%d", room.wawa.coin));
        }
    }

    public void setSwitchCallbackEnable(SwitchCallback callback) {
        this.switchCallback = callback;
    }

    public void setGameResultListener(GameResultListener listener) {
        this.gameResultListener = listener;
    }

    public void setPropInfo(PropUserInfoBean bean) {
        PropManager.getInstance().setPropInfo(bean.propInfo);
    }

    /** 开始游戏（点开始按钮或从娃娃详情页发起） */
    public void startGame() {
        // Disabled at once so a second tap does nothing; refreshState enables it again once
        // GameManager reports AllReady and no game running.
        views.startButton.setEnabled(false);
        presenter.startGame(true);
    }

    @Override
    public void refreshAll() {
        setRoomInfo(presenter.getRoom());
    }

    /** 双路视频都就绪、且不在游戏中时才能开始 */
    @Override
    public void refreshState() {
        GameManager manager = GameManager.getInstance();
        views.startButton.setEnabled(!manager.isInGame() && manager.getReadyState() == ReadyState.AllReady);
    }

    @Override
    public void setWaitingState() {
        refreshState();
    }

    @Override
    public void resetState() {
        refreshState();
    }

    @Override
    public void showRecharge(boolean fromManual) {
        // Code 6 calls showRecharge(false), which passes true to RechargeDialog.display, the
        // negation of fromManual.
        RechargeDialog.display(getActivityHandler().getSupportFM(), !fromManual);
    }

    @Override
    public void showSpecialProp(PropResConfig propInfo) {
        Toaster.showShort(getContext(), propInfo.des);
    }

    @Override
    public void showCatchResult(CatchResultBean result) {
        // GameManager is told the result was confirmed before the flag is reset and the listener
        // and dialog are notified.
        GameManager.getInstance().onConfirmGame();
        again = false;
        boolean success = result.getState() == CatchResultBean.STATE_SUCCESS;
        if (gameResultListener != null) {
            gameResultListener.onGameResult(success);
        }
        if (resultController == null) {
            // The host context must be a FragmentActivity; the controller is built on the first
            // result and reused after that, with onResultAction as its callback.
            resultController = new ResultDialogController((FragmentActivity) getContext(), this::onResultAction);
        }
        // 圣诞房间给出特殊结果码，其余为普通结果
        if (success) {
            resultController.showResult(presenter.getChristmasRoomType(), result);
        } else {
            resultController.showFailedResult(presenter.getChristmasRoomType(), result);
        }
    }

    /**
     * 结果框的操作：1 再来一局，6 霸机充值；2、3、4 退出（超时）与 0 关闭结果框（如去我的奖品）结束本局，
     * 紧跟在再来一局之后的关闭不算。
     */
    private void onResultAction(int resultCode, CatchResultBean result) {
        switch (resultCode) {
            case 1:
                again = true;
                presenter.startGame(false);
                break;
            case 6:
                showRecharge(false);
                break;
            case 0:
            case 2:
            case 3:
            case 4:
                // The round ends only if no play-again came before this close and GameManager
                // still reports a game. For example, code 1 then code 0 starts a new round, and
                // the 0 only clears the flag.
                if (!again && GameManager.getInstance().isInGame()) {
                    presenter.refreshGameState(false);
                    if (gameResultListener != null) {
                        gameResultListener.onGameEnd();
                    }
                }
                again = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onWeekRoomNotify(Msg.WeekRoomNotify notify) {
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public ActivityProvider getActivityHandler() {
        // The host context must implement ActivityProvider; otherwise this cast throws
        // ClassCastException.
        return (ActivityProvider) getContext();
    }

    /**
     * Views the base layout must provide, filled by bindViews.
     */
    public class BottomViews {
        public View startButton;
        public TextView costCoinText;
        public View shareButton;
        public View moreButton;
    }

    public interface SwitchCallback {
        void onPrev();

        void onNext();
    }

    /**
     * Host callbacks: onGameResult runs for each result, and onGameEnd runs when a close code ends
     * the round.
     */
    public interface GameResultListener {
        void onGameEnd();

        void onGameResult(boolean success);
    }
}
