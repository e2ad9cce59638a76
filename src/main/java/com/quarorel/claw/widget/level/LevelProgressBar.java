/*
 * Draws a row of filled circles on top of a RoundProgressBar. The circle colour, edge padding and
 * circle radius come from the LevelProgressBar styleable. A radius that is not set in XML is
 * filled in once the view's height is known. setCircleCount stores the count and invalidates, and
 * each onDraw paints the base bar first and then the circles over it.
 */
package com.quarorel.claw.widget.level;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.quarorel.claw.R;
import com.gallania.base.widget.progress.RoundProgressBar;

public class LevelProgressBar extends RoundProgressBar {
    /**
     * radius2 holds -1 until a size is known when the XML gives no radius, and circleCount starts
     * at 0 until setCircleCount is called.
     */
    private int color, padding, radius2, circleCount;
    private Paint paint;

    public LevelProgressBar(Context context) {
        this(context, null);
    }

    public LevelProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index, so 0, 1 and 2 must match the declaration order of colour,
        // padding and radius in the LevelProgressBar styleable.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LevelProgressBar);
        color = a.getColor(0, Color.WHITE);
        padding = a.getDimensionPixelSize(1, 0);
        radius2 = a.getDimensionPixelSize(2, -1);
        a.recycle();
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void setProgress(int progress) {
        super.setProgress(progress);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The -1 sentinel is replaced only once, so a later height change keeps the first computed
        // radius. With height 40 the radius becomes 10.
        if (radius2 == -1) {
            radius2 = h / 4;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgressPath(canvas);
    }

    private void drawProgressPath(Canvas canvas) {
        // Spacing spreads the circles over the width minus both paddings. With width 300, padding
        // 10 and 5 circles, each step is 280 / 4 = 70px. A count of 1 uses the whole width as the step.
        int disPerCircle = (getWidth() - padding * 2) / Math.max(1, circleCount - 1);
        // The loop runs circleCount + 1 times. With a count of 3 and a step of 70, circles are
        // centred at padding + r, 70 + r, 140 + r and 210 + r.
        for (int i = 0; i <= circleCount; i++) {
            if (i == 0) {
                canvas.drawCircle(i * disPerCircle + padding + radius2, getHeight() / 2, radius2, paint);
            } else {
                canvas.drawCircle(i * disPerCircle + radius2, getHeight() / 2, radius2, paint);
            }
        }
    }

    /**
     * invalidate() schedules onDraw, so the new count shows on the next frame.
     */
    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        invalidate();
    }
}
