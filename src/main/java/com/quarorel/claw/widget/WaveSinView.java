/*
 * Draws two filled sine waves a quarter period apart. An endless, linear 3-second animator shifts
 * their phase and invalidates on each frame, so onDraw rebuilds both paths.
 */
package com.quarorel.claw.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 登录页的正弦波纹：两道半透明的波从左向右流动，波下方填充。
 */
public class WaveSinView extends View {
    private static final int COLOR = 0x3359C6F7;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One path object is reset and reused for each wave on every frame, so no path is allocated
     * during drawing.
     */
    private final Path path = new Path();
    private float phase;
    private ValueAnimator animator;

    public WaveSinView(Context context) {
        this(context, null);
    }

    public WaveSinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(COLOR);
    }

    public void startAnim() {
        // The animator is created once and reused; calling start again while it runs restarts it
        // from phase 0.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
            animator.setDuration(3000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            });
        }
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Cancelling stops the update callbacks, which would otherwise keep invalidating a
            // detached view; startAnim has to be called again after reattaching.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The wave swings a sixth of the height around the middle line, so it spans from height/3
        // to 2*height/3; a height of 120 gives 40 to 80.
        float amplitude = height / 6f;
        for (int wave = 0; wave < 2; wave++) {
            path.reset();
            path.moveTo(0, height);
            // Samples every 4 px, with one full period across the width. The final lineTo(width,
            // height) reaches the right edge even when the last sample falls short of it, and
            // closing the path fills the area below the curve.
            for (int x = 0; x <= width; x += 4) {
                double angle = 2 * Math.PI * x / width + phase + wave * Math.PI / 2;
                path.lineTo(x, (float) (height / 2f + amplitude * Math.sin(angle)));
            }
            path.lineTo(width, height);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
