/*
 * Runs the bottom control panel of a live claw-machine room: it decides whether the user can
 * afford a play, starts a game through GameApi and, when the start reply carries no order id yet,
 * polls for one before handing the game to GameManager. It keeps the loaded room, the latest
 * GameStartBean and two one-second RxJava polling timers as shared state: one timer waits for the
 * order id, the other waits for the catch result until the server reports game over. When a play
 * cannot be afforded, the game is ended and recharge, first-charge or novice offers are shown.
 * attachView registers the presenter with the event bus and the week-room notify dispatcher, and
 * detachView undoes both, so the two calls must stay paired.
 */
package com.quarorel.claw.ui.live.base.bottom;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.braberex.log.Logger;
import com.quarorel.claw.api.GameApi;
import com.quarorel.claw.api.RoomApi;
import com.quarorel.claw.api.UserApi;
import com.quarorel.claw.bean.FlagHolder;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigCache;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.models.game.CatchResultBean;
import com.quarorel.claw.models.game.GameRecoverBean;
import com.quarorel.claw.models.game.GameStartBean;
import com.quarorel.claw.models.user.User;
import com.quarorel.claw.net.SocketManager;
import com.quarorel.claw.prop.PropManager;
import com.quarorel.claw.proto.gateway.Msg;
import com.quarorel.claw.R;
import com.quarorel.claw.state.GameState;
import com.quarorel.claw.ui.dialog.firstcharge.FirstChargeManager;
import com.quarorel.claw.ui.live.GameManager;
import com.quarorel.claw.ui.live.normal.LiveActivity;
import com.quarorel.claw.ui.recharge.RechargeProductCache;
import com.quarorel.claw.utils.NotifyDispatcher;
import com.quarorel.hd.models.PirateNovice;
import com.quararen.core.callback.ResponseCallback;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.gallania.base.BasePresenter;
import com.gallania.base.event.EventBusHolder;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;

public class LiveBottomPresenter extends BasePresenter<LiveBottomContract.BottomView> {

    /**
     * Set by each successful start reply and then patched with a recovered order id; recoverGame
     * and enterGameRoom dereference it, so it must be non-null before either runs.
     */
    private GameStartBean gameStart = null;
    private Room room;
    private Subscription computerTimer;
    private Subscription receiveTimer;

    private FirstChargeManager firstChargeDialog;

    @Override
    public boolean handleIntent(Intent intent) {
        return true;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    public Room getRoom() {
        return room;
    }

    void loadUser() {
        UserApi.getSelfInfo(new HttpCallback<User>() {
            @Override
            public void onSuccess(User data) {
                UserSession.setUser(data);
            }
        });
    }

    /**
     * Reloads the current room, stores it both here and in GameManager, then redraws the whole
     * view if it is still attached.
     */
    void loadRoom() {
        RoomApi.getRoomInfo(GameManager.getInstance().getRoomId(), new HttpCallback<Room>() {
            @Override
            public void onSuccess(Room data) {
                setRoom(data);
                GameManager.getInstance().updateRoom(data);
                if (view != null) {
                    view.refreshAll();
                }
            }
        });
    }

    /**
     * A play is refused only when all three prices are out of reach: the coupon cost exceeds the
     * user's coupons, the final sale price is absent or exceeds the user's coins, and the coin
     * price exceeds the user's coins. For example, coupon 2 against 1, no final sale and coin 30
     * against 20 gives false, while the same case with 30 coins gives true. Passing true skips the
     * price test entirely, but a missing room, doll or balance still gives false.
     */
    public boolean canPlay(boolean overDraftEnabled) {
        boolean result = true;
        if (null != room && null != room.wawa && UserSession.getRich() != null) {
            if (!overDraftEnabled) {
                if (room.wawa.coupon > UserSession.getCoupon() && (room.wawa.getFinalSale() == null || room.wawa.getFinalSale() > UserSession.getCoin()) && room.wawa.coin > UserSession.getCoin()) {
                    result = false;
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    boolean hasEnoughCoin() {
        return null != room && null != room.wawa && UserSession.getRich() != null && room.wawa.coin > UserSession.getCoin();
    }

    /**
     * The manager is created lazily because attachView may not have run yet, and it needs the
     * view's fragment manager.
     */
    private void showFirstChargeDialog() {
        if (firstChargeDialog == null) {
            firstChargeDialog = new FirstChargeManager(getView().getSupportFM(), getView());
        }
        RechargeProductCache.getInstance().fetchNovice("room", new ResponseCallback<PirateNovice>() {
            @Override
            public void onSuccess(PirateNovice response) {
                if (view == null) {
                    return;
                }
                // The novice gift takes priority over the first-charge product; if neither is
                // offered, or the fetch fails, the view falls back to its waiting state.
                if (response.availableNovice()) {
                    firstChargeDialog.showNoviceGift(getView().getActivityContext().getString(R.string.status_failed), response.getItemCoin().getCoin(), getOperateType(),  null);
                } else if(response.availableProduct()) {
                    firstChargeDialog.showFirstCharge(response, null);
                } else {
                    if (view != null) {
                        view.setWaitingState();
                    }
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
                if (LiveBottomPresenter.this.view != null) {
                    LiveBottomPresenter.this.view.setWaitingState();
                }
            }
        });
    }

    public boolean isPlayable() {
        return canPlay(false);
    }

    /**
     * On success, a non-empty order id enters the game at once; an empty one starts
     * startComputerTimer, which polls for the id. When the user cannot pay and a view is attached,
     * the game is ended and recharge is shown; an automatic call sends sendOver, while a manual
     * call ends the game through onEndGame instead.
     */
    public void startGame(boolean fromManual) {
        if (canPlay(false)) {
            HttpCallback<GameStartBean> callback = new HttpCallback<GameStartBean>() {
                @Override
                public void onSuccess(GameStartBean data) {
                    gameStart = data;
                    Logger.log("gameStart:" + gameStart.toString());
                    if(!TextUtils.isEmpty(gameStart.orderId)) {
                        enterGameRoom();
                    } else {
                        startComputerTimer();
                    }
                }

                @Override
                public void onFinish(ErrorInfo info) {
                    super.onFinish(info);
                    // onFinish handles failures here: it shows the server message as a toast and
                    // resets the view's buttons.
                    if (!info.isSuccess() && LiveBottomPresenter.this.view != null) {
                        String msg = info.getErrorMessage();
                        if(LiveBottomPresenter.this.view instanceof LiveActivity){
                            ((LiveActivity) LiveBottomPresenter.this.view).showToast(msg);
                        } else {
                            Toaster.showShort(getView().getActivityContext(), msg);
                        }
                        LiveBottomPresenter.this.view.resetState();
                    }
                }
            };
            GameApi.pirateStart(room.id, room.gameType, callback);
        } else {
            if (LiveBottomPresenter.this.view != null) {
                if (!fromManual) {
                    GameManager.getInstance().sendOver();
                }
                if (fromManual) {
                    GameManager.getInstance().onEndGame();
                }
                LiveBottomPresenter.this.view.showRecharge(fromManual);
                LiveBottomPresenter.this.view.refreshState();
            }
        }
    }


    public void stopComputerTimer() {
        if (computerTimer != null && !computerTimer.isUnsubscribed()) {
            computerTimer.unsubscribe();
            computerTimer = null;
        }
    }

    /**
     * Polls for the order id once immediately and then every second. Ticks 0 to 4 give five
     * recoverGame attempts; tick 5, about five seconds in, stops the timer and reports failure.
     * Stopping any previous timer first keeps at most one poll running.
     */
    private void startComputerTimer() {
        stopComputerTimer();
        computerTimer = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if(aLong < 5) {
                            recoverGame();
                        } else {
                            stopComputerTimer();
                            if(LiveBottomPresenter.this.view != null) {
                                Toaster.showShortRes(getView().getActivityContext(), R.string.live_game_computer_fail);
                                LiveBottomPresenter.this.view.refreshState();
                            }
                        }
                    }
                });
    }

    private void recoverGame() {
        GameApi.getOrderId(room.id, new HttpCallback<GameRecoverBean>() {
            @Override
            public void onSuccess(GameRecoverBean data) {
                // If the known order id matches the server's and GameManager already reports a
                // game in progress, the game was entered earlier, so nothing is repeated.
                if(!TextUtils.isEmpty(gameStart.orderId) && TextUtils.equals(gameStart.orderId, data.orderId)
                        && GameManager.getInstance().isPlaying()) {
                    // nothing todo
                } else {
                    // Only a non-empty recovered id ends the polling; otherwise the timer keeps
                    // asking until its fifth tick.
                    if(!TextUtils.isEmpty(data.orderId)) {
                        stopComputerTimer();
                        gameStart.orderId = data.orderId;
                        gameStart.pushUrl = data.pushUrl;
                        enterGameRoom();
                    }
                    if(LiveBottomPresenter.this.view != null) {
                        LiveBottomPresenter.this.view.refreshState();
                    }
                }
            }
        });
    }

    /**
     * If the user's stored prop has type 2 and its room level equals the current doll's level, the
     * prop is cleared and the room is reloaded before the game starts.
     */
    private void enterGameRoom() {
        //刷新房间的道具信息
        if ((PropManager.getInstance().getPropUserInfo() != null) && (PropManager.getInstance().getPropUserInfo()
                .propInfo != null) && (PropManager.getInstance().getPropUserInfo()
                .propInfo.roomLevel == GameManager.getInstance().getRoom().wawa.level) && (PropManager.getInstance()
                .getPropUserInfo().propInfo.type == 2)) {
            PropManager.getInstance().setPropInfo(null);
            loadRoom();
        }
        if (gameStart.propInfo != null && view != null) {
            view.showSpecialProp(gameStart.propInfo);
        }
        // Called last, so prop refreshes and the special-prop display are handled before
        // GameManager takes over the game.
        GameManager.getInstance().onGameStart(gameStart);
    }


    /**
     * 开启接收定时器
     */
    public void startReceiveTimer() {
        // Polls checkCatchResult up to 30 times, one second apart; on tick 30 the game is ended
        // and a failure toast is shown. Receiving a GameOver stage stops the polling earlier.
        stopReceiveTimer();
        receiveTimer = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (aLong < 30) {
                            checkCatchResult();
                        } else {
                            stopReceiveTimer();
                            GameManager.getInstance().onEndGame();
                            if (view != null) {
                                Toaster.showShortRes(getView().getActivityContext(), R.string.live_game_received_fail);
                            }
                        }
                    }
                });
    }

    public void stopReceiveTimer() {
        if (receiveTimer != null && !receiveTimer.isUnsubscribed()) {
            receiveTimer.unsubscribe();
            receiveTimer = null;
        }
    }

    /**
     * Any FlagHolder posted on the event bus redraws the button state on the main thread; delivery
     * works only while attachView's registration is active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagHolder h) {
        if(view != null) {
            view.refreshState();
        }
    }

    @Override
    public void attachView(LiveBottomContract.BottomView view) {
        super.attachView(view);
        // Replaces any earlier manager so that dialogs use the fragment manager of the newly
        // attached view.
        firstChargeDialog = new FirstChargeManager(getView().getSupportFM(), getView());
        NotifyDispatcher.getInstance().setListener(weekRoomListener);
        EventBusHolder.getBus().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        NotifyDispatcher.getInstance().setListener(null);
        EventBusHolder.getBus().unregister(this);
    }

    private void checkCatchResult() {
        // An empty order id is sent when no game has started. Stages other than GameOver leave the
        // timer running, so the next tick asks again.
        GameApi.getResult(room.id, gameStart == null ? "" : gameStart.orderId, new HttpCallback<CatchResultBean>() {
            @Override
            public void onSuccess(CatchResultBean data) {
                if (GameState.fromValue(data.getStage()) == GameState.GameOver) {
                    stopReceiveTimer();
                    // The handler check prevents showing the result dialog on an activity that is
                    // already destroyed.
                    if (view != null && !view.getActivityHandler().isDestroyed()) {
                        view.showCatchResult(data);
                    }
                }
            }
        });
    }

    public int getChristmasRoomType() {
        Log.i("xyz roomType", (getRoom() == null ? null : getRoom().isChristmas) + " ");
        // Returns 100 only while the app-wide Christmas switch is on and the loaded room reports
        // it is open for Christmas; in every other case, including no room, it returns 0.
        if (AppConfigCache.getInstance().isChristmasActive() && null != getRoom() && getRoom().isChristmasOpen()) {
            return 100;
        }
        return 0;
    }

    /**
     * A manual call skips sendOver but still ends the game locally. The offer dialog appears only
     * when the room, its doll and the user's balance are all loaded.
     */
    void refreshGameState(boolean fromManual) {

        if (!fromManual) {
            GameManager.getInstance().sendOver();
        }
        GameManager.getInstance().onEndGame();

        if (view != null && room != null && null != room.wawa && UserSession.getRich() != null) {
            showFirstChargeDialog();
        }
    }

    /**
     * Maps the socket priority of "OPERATE" to 1 for Low and to 2 for every other priority; the
     * value is passed to the novice gift dialog.
     */
    private int getOperateType() {
        int type;
        switch (SocketManager.getPriority("OPERATE")) {
            case Low:
                type = 1;
                break;
            default:
                type = 2;
        }


        return type;
    }

    /**
     * Forwards a week-room notice only when the loaded room is a weekend room and the notice's
     * room id and user id both match the current room and user.
     */
    private NotifyDispatcher.Listener<Msg.WeekRoomNotify> weekRoomListener = new NotifyDispatcher.Listener<Msg.WeekRoomNotify>() {
        @Override
        public void onNotify(Msg.WeekRoomNotify o) {
            if(room == null || view == null) {
                return;
            }
            if(room.isWeekendRoom() && room.id == o.getRoomId() && o.getUid() == UserSession.getUid()) {
                view.onWeekRoomNotify(o);
            }
        }
    };
}
