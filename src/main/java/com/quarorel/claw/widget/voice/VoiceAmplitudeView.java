/*
 * Draws one white vertical bar, centred in the view, whose height bounces between 0 and
 * maxAmplitude in an endlessly repeating animation. onSizeChanged fixes the bar's horizontal
 * place, and the animator's update listener sets its top and bottom. onDraw paints whatever rect
 * those two have left. Pause and resume need API 19, and cancel runs on detach.
 */
package com.quarorel.claw.widget.voice;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.BounceInterpolator;

public class VoiceAmplitudeView extends View {
    /**
     * Peak bar height in pixels; only the two-argument constructor taking maxHeight sets it.
     */
    float maxAmplitude = 0;
    Paint paint = null;
    /**
     * The bar is always 5 px wide, whatever width the view is given.
     */
    float barWidth = 5;
    RectF barRect = new RectF();
    ValueAnimator animator = null;

    public VoiceAmplitudeView(Context context,int maxHeight){
        super(context);
        initPaint(context);
        maxAmplitude = maxHeight;
    }

    public VoiceAmplitudeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public VoiceAmplitudeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    private void initPaint(Context context){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centres the bar horizontally. Example: w 20 gives left 7.5 and right 12.5.
        float left = (w - barWidth)/2;
        barRect.left = left;
        barRect.right = barRect.left+barWidth;
    }


    public void startAnimation(long delay){
        // Cancelling first keeps repeated calls from leaving several infinite animators running on
        // the same view.
        cancelAnimation();
        // One cycle rises from 0 to maxAmplitude and falls back to 0 in 1800 ms, and the
        // BounceInterpolator shapes both halves of the cycle.
        animator = ValueAnimator.ofFloat(0,maxAmplitude,0);
        animator.setInterpolator(new BounceInterpolator());
        animator.setDuration(1800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                // The bar grows evenly about the vertical centre. Example: view height 40 and
                // value 20 give top 10 and bottom 30.
                barRect.top = (getHeight() - value) / 2;
                barRect.bottom = getHeight() / 2f + value/2;
                postInvalidate();
            }
        });
        // ValueAnimator applies a start delay once, before the first cycle, so staggered bars keep
        // their offsets across repeats.
        animator.setStartDelay(delay);
        animator.start();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void resumeAnimation(){
        if (animator != null) {
            animator.resume();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void pauseAnimation(){
        if (animator != null) {
            animator.pause();
        }
    }

    public void cancelAnimation(){
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the view has height; until the first update, barRect's top and
        // bottom are both 0 anyway.
        if (getHeight() >0) {
            canvas.drawRect(barRect, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the infinite animator when the view leaves the window, so updates no longer fire
        // for a detached view.
        cancelAnimation();
    }
}
