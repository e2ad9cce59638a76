/*
 * Highlight shape that draws either a rounded rectangle over the target, with an optional blur, or
 * a resource image at the target's top-left with boosted colors. The int constructor picks the
 * image path, and every other constructor picks the rectangle.
 */
package com.quarorel.claw.utils.guide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

public class RoundRectHighlight extends zhy.com.highlight.shape.BaseLightShape {
    /**
     * Corner radii default to 6 and 6; only the five-argument constructor changes them.
     */
    private float cornerRadiusX = 6;
    private float cornerRadiusY = 6;
    private int imageResId = -1;

    public RoundRectHighlight() {
    }

    public RoundRectHighlight(float x, float y) {
        super(x, y);
    }

    public RoundRectHighlight(float x, float y, float radius) {
        super(x, y, radius);
    }
    public RoundRectHighlight(float x, float y, float radius, float cornerRadiusX, float cornerRadiusY) {
        super(x, y, radius);
        this.cornerRadiusX = cornerRadiusX;
        this.cornerRadiusY = cornerRadiusY;
    }
    public RoundRectHighlight(int imageResId){
        this.imageResId = imageResId;
    }
    @Override
    protected void drawShape(Bitmap b, zhy.com.highlight.HighLight.ViewPosInfo infoCalculate) {
        Canvas c = new Canvas(b);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setDither(true);
        p.setAntiAlias(true);

        if (imageResId == -1) {
            drawRoundRect(c, p, infoCalculate);
        } else {
            drawImage(c, p, infoCalculate);
        }
    }

    private void drawRoundRect(Canvas canvas, Paint p, zhy.com.highlight.HighLight.ViewPosInfo infoCalculate) {
        // Blur applies only on the rounded-rectangle path, and only when the inherited blurRadius
        // is positive.
        if (blurRadius > 0)
            p.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
        RectF rect = infoCalculate.rectF;
        canvas.drawRoundRect(rect, cornerRadiusX, cornerRadiusY, p);
    }

    private void drawImage(Canvas canvas, Paint p, zhy.com.highlight.HighLight.ViewPosInfo infoCalculate) {
        float contrast = 8;
        // Same matrix as in ImageCircleHighlight: red, green and blue are multiplied by 8, alpha
        // is kept, and results clamp at 255, so 20 becomes 160.
        float[] mat = {
                contrast, 0, 0, 0, 0,
                0, contrast, 0, 0, 0,
                0, 0, contrast, 0, 0,
                0, 0, 0, 1, 0};
        ColorMatrix matrix = new ColorMatrix();
        matrix.set(mat);
        p.setColorFilter(new ColorMatrixColorFilter(matrix));
        RectF rect = infoCalculate.rectF;
        // The image is decoded on every draw and drawn unscaled at the rectangle's top-left; if
        // decoding yields null, nothing is drawn.
        Bitmap bitmap = BitmapFactory.decodeResource(infoCalculate.view.getResources(), imageResId);
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, rect.left, rect.top, p);
        }
    }

    @Override
    protected void resetRectF4Shape(RectF rect, float xOffset, float yOffset) {
        // Shrinks each side by the offsets, so 10 and 5 turn a 100 by 60 rectangle into 80 by 50.
        rect.inset(xOffset, yOffset);
    }
}
