/*
 * Draws a filled circle centered on the target rectangle onto the overlay bitmap, with an optional
 * blur, and shrinks the rectangle by the given offsets.
 */
package com.quarorel.claw.utils.guide;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class CircleHighlight extends zhy.com.highlight.shape.BaseLightShape {
    /**
     * -1 means no fixed radius, so drawShape uses half of the rectangle's larger side.
     */
    private float radius = -1;

    public CircleHighlight() {
        radius = -1;
    }

    public CircleHighlight(float radius) {
        this.radius = radius;
    }

    public CircleHighlight(float x, float y) {
        super(x, y);
    }

    public CircleHighlight(float x, float y, float radius) {
        super(x, y, radius);
    }

    @Override
    protected void drawShape(Bitmap b, zhy.com.highlight.HighLight.ViewPosInfo infoCalculate) {
        Canvas canvas = new Canvas(b);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setDither(true);
        p.setAntiAlias(true);
        // A blur is applied only when the inherited value blurRadius is positive.
        if (blurRadius > 0)
            p.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
        RectF rect = infoCalculate.rectF;
        float cx = rect.left + rect.width() / 2f;
        float cy = rect.top + rect.height() / 2f;

        float r;
        // Example: a 100 by 60 rectangle with radius -1 gives r = 50, so the circle spans the full
        // width.
        if (radius == -1)
            r = Math.max(rect.width(), rect.height()) / 2;
        else
            r = radius;
        canvas.drawCircle(cx, cy, r, p);
    }

    @Override
    protected void resetRectF4Shape(RectF rect, float xOffset, float yOffset) {
        // inset moves each side inward, so offsets 10 and 5 turn a 100 by 60 rectangle into 80 by
        // 50; negative values enlarge it.
        rect.inset(xOffset, yOffset);
    }
}
