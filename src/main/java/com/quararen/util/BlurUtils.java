/*
 * Blurs cheaply by shrinking a bitmap eightfold and scaling it back up.
 */
package com.quararen.util;

import android.graphics.Bitmap;

public class BlurUtils {
    private static final int SCALE = 8;

    /**
     * 缩小后再放大回原尺寸，双线性过滤得到模糊效果
     */
    public static Bitmap blur(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // For example, 1080×1920 shrinks to 135×240. A side under 8 pixels would become 0 and is
        // kept at 1.
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, width / SCALE), Math.max(1, height / SCALE), true);
        return Bitmap.createScaledBitmap(small, width, height, true);
    }
}
