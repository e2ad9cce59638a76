// Stand-in for the UIKit's ScreenUtil: screen size and dp conversion.
package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtil {

    public static int screenHeight;
    private static float density;

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screenHeight = metrics.heightPixels;
        density = metrics.density;
    }

    private ScreenUtil() {
    }

    public static int dip2px(float dipValue) {
        return (int) (dipValue * density + 0.5f);
    }
}
