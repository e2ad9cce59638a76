/*
 * Circular countdown ring with a seconds label for a timed round. startCountdown cancels any
 * earlier timer, shows the view and runs a CountDownTimer that ticks once a second. In the last
 * ten seconds each tick plays a sound and a bounce zoom, and on finish a sound plays and
 * GameManager is told to wait for the result. showWaitingResult stops the timer and swaps the ring
 * for waiting text, while stopCountdown stops it and hides the whole view. Only one timer is held
 * at a time, and it is also cancelled on detach.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ViewCountdownBinding;
import com.quarorel.claw.ui.live.GameManager;
import com.quarorel.claw.ui.live.SoundManager;

public class CountdownView extends FrameLayout implements ICountdownView {
    private ViewCountdownBinding binding;
    private CountDownTimer countDownTimer;

    public CountdownView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CountdownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CountdownView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * normalColors is already set here, because field initializers run before the constructor body
     * calls initView.
     */
    private void initView(Context context) {
        binding = ViewCountdownBinding.inflate(LayoutInflater.from(context), this, true);
        binding.circleProgress.setGradientColors(normalColors);
        // Any dismiss from the ring hides the whole view, whatever flag it passes.
        binding.circleProgress.setDismissListener(isDimiss -> setVisibility(GONE));
        setVisibility(GONE);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void startDefaultCountdown() {
        // The default round lasts 30 seconds.
        startCountdown(30 * 1000);
    }

    @Override
    public void startCountdown(long millis) {
        // Cancelling first ensures two timers never write to the same label.
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        setVisibility(VISIBLE);
        binding.circleProgress.setVisibility(VISIBLE);
        binding.circleProgress.setGradientColors(normalColors);
        binding.timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        // Shows the starting value before the first tick; for example, 30000 ms shows "30".
        binding.timeText.setText(millis / 1000 + "");
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 10,400 ms shows 10 and 9,999 ms shows 9.
                int second = (int) (millisUntilFinished / 1000);
                binding.timeText.setText(second + "");

                // The colours switch only on the tick whose value is exactly 10, and they stay
                // switched until the next startCountdown resets them.
                if (second == 10) {
                    binding.circleProgress.setGradientColors(warningColors);
                }

                if (second <= 10) {

                    // A value of 0 plays the final sound, and values from 1 to 10 play the tick
                    // sound.
                    if (second == 0) {
                        //最后剩0秒时
                        SoundManager.getInstance().play(SoundManager.SoundType.GameEndTime2);
                    } else {
                        //10-1s
                        SoundManager.getInstance().play(SoundManager.SoundType.GameEndTime1);
                    }

                   animateZoomIn(binding.timeText);
                }

                binding.timeText.setText(second + "");
            }

            @Override
            public void onFinish() {
                SoundManager.getInstance().play(SoundManager.SoundType.OperateClaw);
                // Finishing the timer leaves the view visible; it does not hide itself here.
                GameManager.getInstance().onWaitResult();
            }
        };
        // The ring is animated towards 1 over the same time span as the timer.
        binding.circleProgress.setAnimTime(millis);
        binding.circleProgress.animate(1);
        countDownTimer.start();
    }

    @Override
    public void showWaitingResult() {
        // The view stays visible while the ring is reset and hidden, and the label shrinks to 11sp
        // for the waiting text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        binding.circleProgress.resetPress();
        binding.circleProgress.setVisibility(GONE);
        binding.timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
        binding.timeText.setText(R.string.wait_result);

    }

    @Override
    public void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        binding.circleProgress.resetPress();
        setVisibility(GONE);
    }

    // 放大->缩小
    private BounceInterpolator bounceInterpolator = new BounceInterpolator();

    /**
     * Resets any translation, jumps to 2.5 times size and bounces back to normal over 900 ms. Each
     * tick in the last ten seconds restarts this animation.
     */
    private void animateZoomIn(View view) {
        ViewCompat.setTranslationX(view, 0);
        ViewCompat.setTranslationY(view, 0);


        ViewCompat.setScaleX(view, 2.5f);
        ViewCompat.setScaleY(view, 2.5f);

        ViewCompat.animate(view)
                .setInterpolator(bounceInterpolator)
                .scaleX(1)
                .scaleY(1)
                .setDuration(900)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {
                super.onAnimationEnd(view);
                // This clearAnimation is called on the CountdownView itself, not on the animated
                // label.
                clearAnimation();
            }
        }).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops ticks and the finish callback from reaching GameManager after
        // the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * These are the gradient colour pairs given to the ring: the normal pair for most of the round
     * and the warning pair from ten seconds on.
     */
    private int[] normalColors = new int[]{0xFFFFE062, 0xFFFFAB18};
    private int[] warningColors = new int[]{0xFFFB6A43, 0xFFEF313A};
}
