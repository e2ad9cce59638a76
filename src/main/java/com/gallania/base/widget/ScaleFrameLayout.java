/*
 * Press feedback for a frame: whenever the pressed state changes, the view animates its scale down
 * to 95% or back to full size.
 */
package com.gallania.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that shrinks slightly while pressed, as touch feedback for a clickable area.
 */
public class ScaleFrameLayout extends FrameLayout {

    private static final float PRESSED_SCALE = 0.95f;
    private static final long DURATION = 100;

    public ScaleFrameLayout(Context context) {
        super(context);
    }

    public ScaleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        float scale = pressed ? PRESSED_SCALE : 1f;
        // Animates from the current scale, so a release during the 100 ms shrink turns it back
        // midway.
        animate().scaleX(scale).scaleY(scale).setDuration(DURATION).start();
    }
}
