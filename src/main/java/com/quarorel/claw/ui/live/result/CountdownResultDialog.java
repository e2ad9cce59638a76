/*
 * Base for result dialogs that run a restartable countdown after a result is shown. Subclasses
 * bind the result and supply the timer through createTimer. startCountdown replaces any running
 * timer and can hold its start back by the delay set with setDelay. dismiss always stops the timer
 * before closing.
 */
package com.quarorel.claw.ui.live.result;

import android.databinding.ViewDataBinding;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;

import com.quarorel.claw.models.game.CatchResultBean;
import com.quarorel.claw.ui.dialog.BaseDialog;

/**
 * 倒计时方式展示结果的弹窗。
 * 结果展示后会倒计时一定的时间
 */
public abstract class CountdownResultDialog<Binding extends ViewDataBinding> extends BaseDialog<Binding> {

    /**
     * Full countdown length, 8 seconds. Subclasses derive their starting second count from it.
     */
    static final long COUNTDOWN_MILLIS = 8 * 1000;
    private CountDownTimer countDownTimer;
    private long delayMillis;

    public CountdownResultDialog(FragmentActivity activity) {
        super(activity);
    }

    public CountdownResultDialog(FragmentActivity activity, int style) {
        super(activity, style);
    }

    public abstract void bindResult(CatchResultBean result);

    protected abstract CountDownTimer createTimer();

    public void startCountdown() {
        cancelCountdown();
        countDownTimer = createTimer();
        // With a delay, the timer starts later on the handler. The null check means a cancel or
        // dismiss during the wait keeps it from starting.
        if (delayMillis > 0) {
            handler.postDelayed(() -> {
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
            }, delayMillis);
        } else {
            countDownTimer.start();
        }
    }

    protected void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void setDelay(long millis) {
        this.delayMillis = millis;
    }

    @Override
    public void dismiss() {
        // The timer is cancelled even when the activity is finishing, so no tick touches the views
        // once the dialog is not closed normally.
        cancelCountdown();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        super.dismiss();
    }

}
