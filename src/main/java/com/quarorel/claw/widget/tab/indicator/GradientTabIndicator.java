/*
 * Draws a rounded bar along the bottom of a MainTabLayout and slides it between tabs. It uses two
 * ValueAnimators that are never started: the caller moves them by play time through seekTo.
 * positionAnimator drives the left end (leftX) and offsetAnimator drives the right end (rightX),
 * and the two use opposite interpolators, so the bar stretches while it moves. Each update
 * repaints only the bar's area of the layout. drawIndicator then paints the bar from the current
 * ends, with a flat paint colour or an optional left-to-right gradient.
 */
package com.quarorel.claw.widget.tab.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.ColorInt;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.quarorel.claw.widget.tab.MainTabLayout;

public class GradientTabIndicator implements ValueAnimator.AnimatorUpdateListener,TabIndicator {

    /**
     * leftX and rightX are the centres of the bar's two rounded ends, and the bar reaches width/2
     * past each of them; height is the bar's thickness, measured up from the bottom of the layout.
     */
    private int leftX,rightX,width, height, startColor,endColor;
    private ValueAnimator positionAnimator, offsetAnimator;
    private AccelerateInterpolator accelerateInterpolator;
    private DecelerateInterpolator decelerateInterpolator;
    private MainTabLayout tabLayout;
    private RectF indicatorRect;
    private Paint paint;
    private boolean gradientEnabled = false;
    private Rect clipRect;

    public GradientTabIndicator(MainTabLayout layout){
        tabLayout = layout;
        // Both animators share DURATION, so one play time passed to seekTo puts them at the same
        // fraction of their run.
        positionAnimator = new ValueAnimator();
        positionAnimator.setDuration(DURATION);
        positionAnimator.addUpdateListener(this);

        offsetAnimator = new ValueAnimator();
        offsetAnimator.setDuration(DURATION);
        offsetAnimator.addUpdateListener(this);

        accelerateInterpolator = new AccelerateInterpolator();
        decelerateInterpolator = new DecelerateInterpolator();
        indicatorRect = new RectF();
        clipRect = new Rect();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // At first both ends sit on the current tab's centre, so the bar is a single pill exactly
        // width wide.
        leftX = (int) tabLayout.getTabCenterX(tabLayout.getCurrentPosition());
        rightX = leftX;
    }

    @Override
    public void updatePosition(){
        // A leftX of 0 is read as "no position yet", and the ends are set again from the current
        // tab. After any non-zero value this does nothing, so later moves come only from the
        // animators.
        if (leftX == 0) {
            leftX = (int) tabLayout.getTabCenterX(tabLayout.getCurrentPosition());
            rightX = leftX;
        }
    }

    private void updateShader() {
        if (gradientEnabled){
            // The gradient runs horizontally at mid-height from x 0 to the width of the last dirty
            // rect, and CLAMP holds the end colours beyond that span. A new shader is built on
            // every call while the gradient is on.
            Shader gradient = new LinearGradient(0,height/2,clipRect.width(),height/2, startColor, endColor, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // This listener is registered on both animators, so each tick from either one reads both
        // current values.
        leftX = (Integer) positionAnimator.getAnimatedValue();
        rightX = (Integer) offsetAnimator.getAnimatedValue();

        // Example: layout height 48, bar height 6, width 40, leftX 100, rightX 200 give the dirty
        // rect top 42, bottom 48, left 80, right 220, and only that area is invalidated.
        clipRect.top = tabLayout.getHeight() - height;
        clipRect.left = leftX - (width / 2);
        clipRect.right = rightX + (width / 2);
        clipRect.bottom = tabLayout.getHeight();
        updateShader();
        tabLayout.invalidate(clipRect);
    }

    public void setAnimationRange(int leftFrom,int rightFrom, int leftTo,int rightTo,int rightFrom1,int rightTo1) {

         // When rightTo >= leftTo, the left end accelerates (it starts slowly) and the right end
         // decelerates (it starts fast), so the bar stretches ahead and then catches up. The other
         // direction swaps the two interpolators.
         if ((rightTo - leftTo) >= 0) {
             positionAnimator.setInterpolator(accelerateInterpolator);
             offsetAnimator.setInterpolator(decelerateInterpolator);
         } else {
             positionAnimator.setInterpolator(decelerateInterpolator);
             offsetAnimator.setInterpolator(accelerateInterpolator);
         }
         // Both animators get the same range from leftTo to rightTo, so the ends differ only
         // through their interpolators and meet at the start and end of the run.
         positionAnimator.setIntValues(leftTo, rightTo);
         offsetAnimator.setIntValues(leftTo, rightTo);
    }

    @Override
    public void seekTo(long playTime) {
        // playTime is expected between 0 and DURATION, and each animator fires its update listener
        // from this call.
        positionAnimator.setCurrentPlayTime(playTime);
        offsetAnimator.setCurrentPlayTime(playTime);
    }

    public void setColor(@ColorInt int color) {
        paint.setColor(color);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setGradient(int startColor, int endColor, boolean enabled){
        this.startColor = startColor;
        this.endColor = endColor;
        this.gradientEnabled = enabled;
        updateShader();
    }

    public void drawIndicator(Canvas canvas) {
        // The rect is rebuilt from the current ends on each draw, using the same numbers as the
        // dirty rect in onAnimationUpdate.
        indicatorRect.top = tabLayout.getHeight() - height;
        indicatorRect.left = leftX - (width / 2);
        indicatorRect.right = rightX + (width / 2);
        indicatorRect.bottom = tabLayout.getHeight();
        updateShader();
        // A corner radius equal to the full height makes both short ends fully round.
        canvas.drawRoundRect(indicatorRect, height, height, paint);
    }

    @Override
    public long getDuration() {
        // Callers can use this to turn a scroll fraction into a play time for seekTo.
        return positionAnimator.getDuration();
    }
}
