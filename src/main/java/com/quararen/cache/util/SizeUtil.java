/*
 * Converts dp to pixels with the system display density, rounded to nearest; 10 dp at density
 * 2.625 gives 26.
 */
package com.quararen.cache.util;

import android.content.res.Resources;

public class SizeUtil {

    /** dp 转像素，非正数原样返回 */
    public static int toPx(int dp) {
        if (dp <= 0) {
            return dp;
        }
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
