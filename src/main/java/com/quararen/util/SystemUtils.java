/*
 * Reports the device maker, the ROM and the Android API level from android.os.Build fields.
 */
package com.quararen.util;

import android.os.Build;

public class SystemUtils {

    public static boolean isMiui() {
        // Compares with a fixed maker name, ignoring case. Calling equalsIgnoreCase on the literal
        // means a null MANUFACTURER gives false.
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isFlyme() {
        // Looks for a fixed marker in the lowercased display build string, and gives false when
        // that string is null.
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    /** 4.4 及以上 */
    public static boolean isKitkat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /** 5.0 及以上 */
    public static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** 6.0 及以上 */
    public static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
