/*
 * Highlight shape that draws a circle centered on the target, or, when given an image resource id,
 * that image at the target's top-left corner with boosted colors.
 */
package com.quarorel.claw.utils.guide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

public class ImageCircleHighlight extends zhy.com.highlight.shape.BaseLightShape {
    /**
     * -1 selects the circle path, and only the int constructor sets an image.
     */
    private int imageResId = -1;

    public ImageCircleHighlight(float x, float y) {
        super(x, y);
    }

    public ImageCircleHighlight(float x, float y, float radius) {
        super(x, y, radius);
    }

    public ImageCircleHighlight(int imageResId) {
        this.imageResId = imageResId;
    }

    @Override
    protected void drawShape(Bitmap b, zhy.com.highlight.HighLight.ViewPosInfo infoCalculate) {
        Canvas c = new Canvas(b);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setDither(true);
        p.setAntiAlias(true);
        if (imageResId == -1) {
            drawCircle(c, p, infoCalculate);
        } else
            drawImage(c, p, infoCalculate);
    }

    private void drawCircle(Canvas canvas, Paint p, zhy.com.highlight.HighLight.ViewPosInfo infoCalculate) {
        RectF rect = infoCalculate.rectF;
        float cx = rect.left + rect.width() / 2f;
        float cy = rect.top + rect.height() / 2f;

        // The radius is half the larger side, so a 100 by 60 target gets r = 50.
        float r = Math.max(rect.width(), rect.height()) / 2;
        canvas.drawCircle(cx, cy, r, p);
    }

    private void drawImage(Canvas canvas, Paint p, zhy.com.highlight.HighLight.ViewPosInfo infoCalculate) {
        float contrast = 8;
        // Scales red, green and blue by 8 and keeps alpha; results clamp at 255, so a channel of
        // 20 becomes 160 and any channel of 32 or more becomes 255.
        float[] mat = {
                contrast, 0, 0, 0, 0,
                0, contrast, 0, 0, 0,
                0, 0, contrast, 0, 0,
                0, 0, 0, 1, 0};
        ColorMatrix matrix = new ColorMatrix();
        matrix.set(mat);
        p.setColorFilter(new ColorMatrixColorFilter(matrix));
        RectF rect = infoCalculate.rectF;
        // The image is decoded on every draw and drawn at its own size, not fitted to the
        // rectangle; a null result draws nothing.
        Bitmap bitmap = BitmapFactory.decodeResource(infoCalculate.view.getResources(), imageResId);
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, rect.left, rect.top, p);
        }
    }

    @Override
    protected void resetRectF4Shape(RectF rect, float xOffset, float yOffset) {
        rect.inset(xOffset, yOffset);
    }


}
