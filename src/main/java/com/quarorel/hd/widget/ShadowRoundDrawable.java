/*
 * Draws a white rounded rectangle with a drop shadow beneath it. The builder collects the inset,
 * offset, colour and radii, then copies them into a new drawable through private setters. It then
 * calls applyShadow, which puts the shadow layer on shadowPaint. The path is rebuilt from the
 * inset, offset and corner radius only in onBoundsChange. draw paints that path twice, first with
 * the shadow paint and then with the white fill.
 */
package com.quarorel.hd.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

public class ShadowRoundDrawable extends Drawable {

    private Paint shadowPaint;

    /**
     * Painted over the shadow paint with the same shape, so only the shadow layer's blur shows
     * outside the path.
     */
    private Paint fillPaint;

    private RectF contentRect;

    private Path path;
    /**
     * horizontalInset is the left and right margin of the shape. verticalOffset is both the top of
     * the shape and the downward shift of the shadow.
     */
    private int horizontalInset = 20;
    private int verticalOffset = 10;
    /**
     * Default shadow colour, reused by the builder; applyShadow passes it to the shadow layer.
     */
    private int shadowColor = 0x4D850013;
    /**
     * Blur radius passed to setShadowLayer.
     */
    private float shadowRadius = 21;
    private float cornerRadius = 10;

    public ShadowRoundDrawable() {
        this.fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setAntiAlias(true);
        this.shadowPaint = new Paint();
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setAntiAlias(true);
        this.path = new Path();
    }

    /**
     * The private setters are called only by the builder. They neither rebuild the path nor
     * redraw; applyShadow pushes the shadow values afterwards.
     */
    private void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    private void setHorizontalInset(int horizontalInset) {
        this.horizontalInset = horizontalInset;
    }

    private void setVerticalOffset(int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    private void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    private void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    private void applyShadow() {
        // Arguments are blur radius, x shift 0, y shift verticalOffset and colour, so the shadow
        // falls straight down.
        shadowPaint.setShadowLayer(shadowRadius, 0, verticalOffset, shadowColor);
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Order matters: the fill drawn second covers the inner part of the shadow.
        canvas.drawPath(path, shadowPaint);
        canvas.drawPath(path, fillPaint);
    }


    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        path.reset();

        // Uses only the width and height of the bounds, so the shape is laid out from the canvas
        // origin. For example, 300x200 bounds with the defaults give left 20, top 10, right 280
        // and bottom 10 + 200 - 31 = 179.
        contentRect = new RectF(horizontalInset, verticalOffset,
                bounds.width() - horizontalInset, verticalOffset + bounds.height() - 31);

        path.addRoundRect(contentRect, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * The builder defaults match the drawable's own field defaults, so an unconfigured build looks
     * the same as a plain constructor call.
     */
    public static class ShadowRoundDrawableBuilder {
        private int horizontalInset = 20;
        private int verticalOffset = 10;
        private int shadowColor = 0x4D850013;
        private float shadowRadius = 21;
        private float cornerRadius = 10;

        public ShadowRoundDrawableBuilder withHorizontalInset(int horizontalInset) {
            this.horizontalInset = horizontalInset;
            return this;
        }

        public ShadowRoundDrawableBuilder withVerticalOffset(int verticalOffset) {
            this.verticalOffset = verticalOffset;
            return this;
        }

        public ShadowRoundDrawableBuilder withShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public ShadowRoundDrawableBuilder withShadowRadius(float shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public ShadowRoundDrawableBuilder withCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        /**
         * Sets no bounds, so the path stays empty until the host view sets bounds and
         * onBoundsChange builds it.
         */
        public ShadowRoundDrawable build() {
            ShadowRoundDrawable drawable = new ShadowRoundDrawable();
            drawable.setShadowColor(shadowColor);
            drawable.setHorizontalInset(horizontalInset);
            drawable.setVerticalOffset(verticalOffset);
            drawable.setShadowRadius(shadowRadius);
            drawable.setCornerRadius(cornerRadius);
            drawable.applyShadow();

            return drawable;
        }

    }
}
