package com.quarorel.claw.widget.tab.indicator;

import android.graphics.Canvas;
import android.support.annotation.ColorInt;

public interface TabIndicator {
    /**
     * Animation length in milliseconds, shared by both animators of an indicator.
     */
    long DURATION = 300;

    void updatePosition();
     void setColor(@ColorInt int color);

     /**
      * Only leftTo and rightTo set the animated values; the other four parameters are ignored by
      * the gradient implementation.
      */
     void setAnimationRange(int leftFrom, int rightFrom, int leftTo, int rightTo, int rightFrom1, int rightTo1);

     /**
      * Set the Indicator's width.
      * @param width the Indicator's real width
      */
     void setWidth(int width);

     void setHeight(int height);

     void setGradient(int startColor, int endColor, boolean enabled);

     void seekTo(long playTime);

    /**
     * @param canvas the canvas to Indicator be draw on
     */
    void drawIndicator(Canvas canvas);

    long getDuration();
}
