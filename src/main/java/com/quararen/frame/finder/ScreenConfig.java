/*
 * Screen width and height in pixels, read once from the system display metrics when the class
 * loads.
 */
package com.quararen.frame.finder;

import android.content.res.Resources;

/**
 * 屏幕的像素宽高
 */
public class ScreenConfig {
    public static final int WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static final int HEIGHT = Resources.getSystem().getDisplayMetrics().heightPixels;
}
