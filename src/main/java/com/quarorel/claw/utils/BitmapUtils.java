/*
 * Loads a bitmap synchronously through Glide with the application context, blocking on the request
 * future until the image is decoded at the requested width and height.
 */
package com.quarorel.claw.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.quararen.util.ApplicationHolder;

/**
 * 同步加载网络图片，须在后台线程调用。
 */
public class BitmapUtils {

    /**
     * 加载失败时返回 null。
     */
    public static Bitmap loadBitmap(String url, int width, int height) {
        try {
            return Glide.with(ApplicationHolder.getApplication()).asBitmap().load(url).submit(width, height).get();
        } catch (Exception e) {
            // Any failure, including interruption of the blocking wait, is printed and turned into
            // null.
            e.printStackTrace();
            return null;
        }
    }
}
