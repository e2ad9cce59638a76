/*
 * Shows a missed-catch result with a countdown in the title, reporting code 3 and closing when it
 * runs out. Like the doll dialog, it registers with ListenerDispatcher while shown and keeps
 * remainingMillis across timers. onStart and onPause add configured time, and onStop caps it at
 * the full 8 seconds. The result is handed to the data binding for display. Buttons report codes
 * 1, 2, 4 or 6 to GameResultListener, and dismiss reports 0 while seconds remain.
 */
package com.quarorel.claw.ui.live.result;

import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.api.GameApi;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigCache;
import com.quarorel.claw.databinding.GameResultFailedBinding;
import com.quarorel.claw.models.game.CatchResultBean;
import com.quarorel.claw.ui.game.complain.GameComplainActivity;
import com.quarorel.claw.ui.live.GameManager;
import com.quarorel.claw.utils.listener.ListenerCallbacks;
import com.quarorel.claw.utils.listener.ListenerDispatcher;
import com.gallania.base.g.event.ClickStrongClawWarnEvent;

/**
 * 结果弹窗-未抓到
 */
public class FailedResultDialog extends CountdownResultDialog<GameResultFailedBinding> implements
        ListenerCallbacks {

    public static final int CODE_NONE = 0;
    public static final int CODE_SPECIAL = 100;

    private int resultType;
    private GameResultListener callback;
    private int countdownSeconds = (int) (COUNTDOWN_MILLIS / 1000);
    private CatchResultBean result;
    private long remainingMillis = 8 * 1000;


    public FailedResultDialog(FragmentActivity activity) {
        super(activity);
    }

    public FailedResultDialog(FragmentActivity activity, int style, GameResultListener callback, int
            resultType) {
        super(activity, style);
        this.callback = callback;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        this.resultType = resultType;
    }

    @Override
    protected CountDownTimer createTimer() {
        // Built from remainingMillis so a restart after extendTime continues from the time left
        // plus the extension.
        return new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                // Truncates to whole seconds; for example, 2900 ms shows 2.
                countdownSeconds = (int) (millisUntilFinished / 1000);
                binding.tvTitle.setText(String.format(activity.getString(R.string.again_game_countdown),
                        countdownSeconds));
            }

            @Override
            public void onFinish() {
                // Set to 0 first so the following dismiss does not also send code 0.
                countdownSeconds = 0;
                binding.tvTitle.setText(String.format(activity.getString(R.string.again_game_countdown),
                        countdownSeconds));
                // The disabled title marks the expired state, and refreshView enables it again on
                // the next bind.
                binding.tvTitle.setEnabled(false);
                if (callback != null) {
                    callback.onResult(3, result);
                }
                dismiss();
            }
        };
    }

    @Override
    public void bindResult(CatchResultBean result) {
        this.result = result;
        refreshView();
    }

    private void refreshView() {
        // Restores the confirm button that onConfirm dims and disables, since the controller
        // reuses this dialog instance.
        binding.tvAgain.setAlpha(1f);
        binding.tvAgain.setEnabled(true);
        binding.setCatchResult(result);
        countdownSeconds = (int) (COUNTDOWN_MILLIS / 1000);
        binding.tvTitle.setEnabled(true);
        binding.tvTitle.setText(String.format(activity.getString(R.string.again_game_countdown),
                countdownSeconds));
        // Confirm button visibility follows the occupy flag, and the strong-claw flag likewise
        // controls the message.
        if (result.isEnableOccupy()) {
            binding.tvAgain.setVisibility(View.VISIBLE);
        } else {
            binding.tvAgain.setVisibility(View.GONE);
        }
        if (result.isStrongClaw()) {
            binding.tvMessage.setVisibility(View.VISIBLE);
        } else {
            binding.tvMessage.setVisibility(View.GONE);
        }
        startCountdown();
    }

    public void onComplain() {
        GameComplainActivity.startWithOrderId(activity, result.getOrderId());
    }

    public void onAgain() {
        // Code 1 is sent only while time remains. The following dismiss then also reports 0 if
        // seconds are left.
        if (countdownSeconds > 0 && callback != null) {
            callback.onResult(1, result);
        }
        dismiss();
    }

    public void onExit() {
        if (callback != null) {
            callback.onResult(2, result);
        }
        dismiss();
    }

    public void onConfirm() {
        // Dimmed and disabled at once to block repeat taps. It stays that way until the next bind.
        binding.tvAgain.setEnabled(false);
        binding.tvAgain.setAlpha(0.5f);
        if (result.isEnableOccupy()) {
            onOccupy();
        } else {
            onQuit();
        }
    }

    public void onReport() {
        // Reporting opens the complaint screen, sends an early warning for the room and tracks a
        // click event, without closing the dialog or touching the countdown.
        GameComplainActivity.startWithOrderId(getContext(), result.getOrderId());
        GameApi.sendEarlyWarn(result.getRid());
        new ClickStrongClawWarnEvent().setUid(UserSession.getUid()).setRoomId(result.getRid()).trackEvent();
    }

    public void onCancel() {
        dismiss();
    }

    private void onOccupy() {
        // Keeps the dialog open with the countdown stopped.
        cancelCountdown();
        if (callback != null) {
            callback.onResult(6, result);
        }
    }

    private void onQuit() {
        if (callback != null) {
            // This quit path reports 4, whereas the exit button reports 2.
            callback.onResult(4, result);
        }
        dismiss();
    }


    @Override
    public void show() {
        // Registered only while shown, and dismiss removes it again.
        ListenerDispatcher.getRegistry().addListener(this);
        GameManager.getInstance().onConfirmGame();
        super.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_result_failed;
    }

    @Override
    public void dismiss() {
        if (countdownSeconds > 0 && callback != null) {
            callback.onResult(0, result);
        }
        ListenerDispatcher.getRegistry().removeListener(this);
        // Restores the full length so the next show starts at 8 seconds.
        remainingMillis = COUNTDOWN_MILLIS;
        super.dismiss();
    }

    //Implements ListenerCallbacks

    private void extendTime(long extra) {
        // Nothing changes once the activity is destroyed. Otherwise, for example, 4000 ms left
        // plus 20000 restarts at 24000 ms.
        if (!isActivityDestroyed()) {
            remainingMillis += extra;
            startCountdown();
        }
    }

    @Override
    public void onStart() {
        extendTime(AppConfigCache.getInstance().getRechargeOpenTime());
    }

    @Override
    public void onPause() {
        extendTime(AppConfigCache.getInstance().getRechargeCreateOrderTime());
    }

    @Override
    public void onStop() {
        //需要复原状态
        if (!isActivityDestroyed() && isShowing()) {
            // Only extended time is cut back to 8 seconds, and a shorter time left keeps running.
            if (remainingMillis > COUNTDOWN_MILLIS) {
                binding.tvTitle.setText(String.format(activity.getString(R.string.again_game_countdown),
                        COUNTDOWN_MILLIS / 1000));
                remainingMillis = COUNTDOWN_MILLIS;
                startCountdown();
            }
        }
    }
}
