/*
 * Lays out text for drawing on a canvas. StaticLayoutBuilder holds a TextPaint whose density comes
 * from the system display metrics. Chained setters fill in the text, alignment, size and color,
 * and build measures the text with that paint and makes a StaticLayout of exactly that width.
 */
package com.quararen.util;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * App画布工具
 */

public class TextLayouts {

    //===============  static layout ================

    public static class StaticLayoutBuilder {
        private TextPaint paint;
        private Canvas canvas;
        private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        private CharSequence text;

        public StaticLayoutBuilder() {
            initPaint();
        }

        private void initPaint() {
            canvas = new Canvas();
            paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            // Uses the system display density, not any Activity's, so the paint matches the device
            // screen.
            paint.density = Resources.getSystem().getDisplayMetrics().density;
        }

        public StaticLayoutBuilder setText(@NonNull CharSequence text) {
            this.text = text;
            return this;
        }

        public StaticLayoutBuilder setAlignment(@NonNull Layout.Alignment alignment) {
            this.alignment = alignment;
            return this;
        }

        public StaticLayoutBuilder setTextSize(int sizeInDp) {
            // Size is given in dp and passed through ViewUtil.dpToPx before it reaches the paint.
            paint.setTextSize(ViewUtil.dpToPx(sizeInDp));
            return this;
        }

        public StaticLayoutBuilder setColor(@ColorInt int color) {
            paint.setColor(color);
            return this;
        }

        public StaticLayout build() {

            // setText must run first, since text.length() is read here. The width is rounded up,
            // e.g. 52.3 px becomes 53, so the measured text fits on one line.
            int size = (int) Math.ceil(paint.measureText(text, 0, text.length()));

            // Line spacing multiplier 1.0 and extra spacing 0 keep the paint's own spacing; the
            // final true adds font padding above and below.
            return new StaticLayout(text, paint, size, alignment, 1.0f, 0.0f, true);

        }
    }

}
