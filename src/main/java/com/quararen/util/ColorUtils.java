/*
 * Writes a color as lowercase hex without a leading #.
 */
package com.quararen.util;

public class ColorUtils {

    /** 没有透明度的颜色写成 6 位，否则 8 位 */
    public static String toHexString(int color) {
        // For example, 0x00FF00 gives "00ff00" and 0xFF112233 gives "ff112233".
        return (color >>> 24) == 0 ? String.format("%06x", color) : String.format("%08x", color);
    }
}
