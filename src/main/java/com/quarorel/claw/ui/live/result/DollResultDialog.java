/*
 * Shows a doll or doll-piece catch result with a countdown; when it runs out, the dialog reports
 * code 3 to the listener and closes. While showing, the dialog is registered with
 * ListenerDispatcher. Its onStart and onPause calls lengthen the remaining time by configured
 * amounts, and its onStop call caps it back at the full 8 seconds. remainingMillis carries the
 * time left from one timer to the next, so each restart resumes rather than starts over. Button
 * handlers report numeric codes to GameResultListener, and dismiss reports 0 while seconds remain.
 */
package com.quarorel.claw.ui.live.result;

import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.cache.util.AppConfigCache;
import com.quarorel.claw.databinding.GameResultDollBinding;
import com.quarorel.claw.models.doll.DollFragmentsBean;
import com.quarorel.claw.models.game.CatchResultBean;
import com.quarorel.claw.models.game.CatchResultBonus;
import com.quarorel.claw.models.game.CatchResultSplinter;
import com.quarorel.claw.ui.game.complain.GameComplainActivity;
import com.quarorel.claw.ui.live.GameManager;
import com.quarorel.claw.utils.listener.ListenerCallbacks;
import com.quarorel.claw.utils.listener.ListenerDispatcher;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.util.ImageUrlUtils;

/**
 * 结果弹窗-娃娃碎片
 */
public class DollResultDialog extends CountdownResultDialog<GameResultDollBinding> implements ListenerCallbacks {

    private GameResultListener callback;
    /**
     * Whole seconds left. dismiss and onAgain treat 0 as the countdown having run out.
     */
    private int countdownSeconds = (int) (COUNTDOWN_MILLIS / 1000);
    private CatchResultBean result;
    /**
     * Time left for the next timer created. onTick keeps it up to date and dismiss resets it to
     * the full length.
     */
    private long remainingMillis = 8 * 1000;

    public DollResultDialog(FragmentActivity activity, int style, GameResultListener callback) {
        super(activity, style);
        this.callback = callback;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
    }

    @Override
    public void bindResult(CatchResultBean result) {
        this.result = result;
        refreshView();
    }

    private void refreshView() {
        // A null result leaves the views and the countdown untouched.
        if (result != null) {
            // A piece award takes precedence. The plain award shows only when there is no piece,
            // and then the tip and the progress bar are hidden.
            if (result.getAwardSplinter() != null) {
                binding.dollTipsTv.setVisibility(View.VISIBLE);
                binding.dollPb.setVisibility(View.VISIBLE);
                CatchResultSplinter complete = result.getAwardSplinter();
                CacheFacade.with(activity).load(ImageUrlUtils.resolveUrl(complete.image)).transform(ImageTransform.FIT_CENTER)
                        .into(binding.dollIv);
                binding.dollTv.setText(complete.name);
                binding.dollPb.getBuilder().setText(complete.getProgressStr()).redraw();
                binding.dollPb.setProgress(complete.getProgress());
                binding.tvGetNum.setText("×" + complete.num);
                int resId = DollFragmentsBean.COLLECT_BADGES[DollFragmentsBean.getColorIndex(complete.level)];
                // A 0 entry in the badge table leaves the level image as it was.
                if (resId != 0) {
                    binding.levelIv.setImageResource(resId);
                }
            } else {
                binding.dollTipsTv.setVisibility(View.GONE);
                binding.dollPb.setVisibility(View.GONE);
                if (result.getAward() != null) {
                    CatchResultBonus bonus = result.getAward();
                    CacheFacade.with(activity).load(ImageUrlUtils.resolveUrl(bonus.image)).transform(ImageTransform.FIT_CENTER)
                            .into(binding.dollIv);
                    binding.dollTv.setText(bonus.name);
                    binding.tvGetNum.setText("×" + bonus.num);
                }
            }
            binding.useTime.setText(String.format(activity.getString(R.string.use_time), result.getPlayTimes()));
            binding.again.setEnabled(true);
            // Reset on each bind, before the timer's first tick, so the button label starts at 8
            // on this reused dialog.
            countdownSeconds = (int) (COUNTDOWN_MILLIS / 1000);
            binding.again.setText(String.format(activity.getString(R.string.again_game_countdown),
                    countdownSeconds));
            binding.lightIv.animate().scaleY(1F).scaleX(1F).start();
            startCountdown();
        }
    }

    public void onComplain() {
        GameComplainActivity.startWithOrderId(activity, result.getOrderId());
    }

    public void onAgain() {
        // Code 1 is sent only while time remains. The dismiss that follows still sees seconds left
        // and so also reports 0.
        if (countdownSeconds > 0 && callback != null) {
            callback.onResult(1, result);
        }
        dismiss();
    }

    public void onOccupyOrQuit() {
        // The result's occupy flag decides between keeping the dialog open with code 6 and closing
        // it with code 2.
        if (result.isEnableOccupy()) {
            onOccupy();
        } else {
            onQuit();
        }
    }

    private void onOccupy() {
        // Stops the countdown but does not dismiss, so the dialog stays up until it is closed some
        // other way.
        cancelCountdown();
        if (callback != null) {
            callback.onResult(6, result);
        }
    }

    private void onQuit() {
        if (callback != null) {
            callback.onResult(2, result);
        }
        dismiss();
    }

    public void onClose() {
        dismiss();
    }

    @Override
    public void show() {
        // Registered while shown so the dispatcher's callbacks can extend or cap the time. dismiss
        // removes it again.
        ListenerDispatcher.getRegistry().addListener(this);
        GameManager.getInstance().onConfirmGame();
        super.show();
    }

    @Override
    public void dismiss() {
        if (countdownSeconds > 0 && callback != null) {
            callback.onResult(0, result);
        }
        ListenerDispatcher.getRegistry().removeListener(this);
        // Restores the full length so a later show does not inherit extended or partial time.
        remainingMillis = COUNTDOWN_MILLIS;
        super.dismiss();
    }

    @Override
    protected CountDownTimer createTimer() {
        // Starts from remainingMillis rather than the constant, so a restart continues from where
        // the last timer stopped.
        return new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                // Integer division truncates; for example, 7600 ms left shows 7.
                countdownSeconds = (int) (millisUntilFinished / 1000);
                binding.again.setText(String.format(activity.getString(R.string.again_game_countdown),
                        countdownSeconds));
            }

            @Override
            public void onFinish() {
                // Zeroed before dismiss so that dismiss does not also report code 0 after code 3.
                countdownSeconds = 0;
                binding.again.setText(String.format(activity.getString(R.string.again_game_countdown),
                        countdownSeconds));
                binding.again.setEnabled(false);
                if (callback != null) {
                    callback.onResult(3, result);
                }
                dismiss();
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_result_doll_fragment;
    }

    //Implements ListenerCallbacks

    private void extendTime(long extra) {
        // Adds the extra time to the time left and restarts. For example, 5000 ms left plus 30000
        // restarts a timer of 35000 ms.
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
            // Only extended time is cut back. For example, 35000 ms becomes 8000 and the label is
            // set at once, while 6000 ms left keeps running.
            if (remainingMillis > COUNTDOWN_MILLIS) {
                binding.again.setText(String.format(activity.getString(R.string.again_game_countdown),
                        COUNTDOWN_MILLIS / 1000));
                remainingMillis = COUNTDOWN_MILLIS;
                startCountdown();
            }
        }
    }
}
