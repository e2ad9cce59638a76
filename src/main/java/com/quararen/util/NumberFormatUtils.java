/*
 * Shortens counts with a thousands "K" or a ten-thousands "W"/"w" suffix, where each method has
 * its own threshold and rounding. It also provides null-to-zero helpers for Integer.
 */
package com.quararen.util;

import java.math.BigDecimal;

/**
 * 大数转换为带“K”，"W"的数字格式
 */

public class NumberFormatUtils {
    private static final int THOUSAND = 1 * 1000;
    private static final int TEN_THOUSAND = 1 * 10000;
    /**
     * 大数转特定的带“K”数字格式
     */
    private static final int K_FACTOR = 1000;

    /**
     * 获取大数的带“K”的数字格式
     */
    public static String formatCountK(int data){
        if (data >= THOUSAND) {
            // Truncates to one decimal: 1234 gives 1 + "." + 234/100 = "1.2K", 1999 gives "1.9K",
            // and exactly 1000 gives "1.0K".
            return data/K_FACTOR + "." + (data%K_FACTOR) / (K_FACTOR/10) + "K";
        } else {
            return "" + data;
        }
    }

    public static String formatLongCountK(long data){
        // The threshold is strictly above 1000, so 1000 prints as "1000", while 1050 rounds half
        // up to "1.1K".
        if (data > THOUSAND) {
            return new BigDecimal(data).divide(new BigDecimal(K_FACTOR), 1, BigDecimal.ROUND_HALF_UP).doubleValue() + "K";
        } else {
            return "" + data;
        }
    }

    /**
     * 以万为单位，保留一位小数并向下取整
     */
    public static String formatWanFloor(long data) {
        if (data > TEN_THOUSAND) {
            double cvt = new BigDecimal(data).divide(new BigDecimal(TEN_THOUSAND), 1,
                    BigDecimal.ROUND_DOWN).doubleValue();
            // Removing ".0" drops a whole-number decimal, so 20000 gives "2.0w" and then "2w";
            // 12399 truncates to "1.2w".
            return (cvt + "w").replace(".0", "");
        } else {
            return "" + data;
        }
    }


    public static String formatWanRounded(long data) {
        if (data > TEN_THOUSAND) {
            double cvt = new BigDecimal(data).divide(new BigDecimal(TEN_THOUSAND), 1,
                    BigDecimal.ROUND_HALF_UP).doubleValue();
            return (cvt + "w").replace(".0", "");
        } else {
            return "" + data;
        }
    }

    public static String formatWanWithScale(long data, int scale) {
        if (data > TEN_THOUSAND) {
            BigDecimal divide = new BigDecimal(data).divide(new BigDecimal(TEN_THOUSAND), scale, BigDecimal.ROUND_HALF_UP);
            // With scale 0 the value prints as an integer, so 15000 rounds 1.5 up and gives "2W";
            // with any other scale the double prints, so 20000 at scale 1 gives "2.0W".
            return scale == 0 ? (divide.intValue() + "W") : (divide.doubleValue() + "W");
        } else {
            return "" + data;
        }
    }


    /**
     * 为空时，返回0
     */
    public static int unboxOrZero(Integer a) {
        return a == null ? 0 : a;
    }

    /**
     * 为空时，返回"0"
     */
    public static String toStringOrZero(Integer a) {
        return a == null ? "0" : a.toString();
    }


}
