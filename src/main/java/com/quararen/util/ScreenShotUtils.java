/*
 * Captures the activity's current window as a bitmap by drawing its decor view through
 * ViewUtil.toBitmap.
 */
package com.quararen.util;

import android.app.Activity;
import android.graphics.Bitmap;

public class ScreenShotUtils {

    /** 当前窗口内容的截图 */
    public static Bitmap captureScreen(Activity activity) {
        return ViewUtil.toBitmap(activity.getWindow().getDecorView());
    }
}
