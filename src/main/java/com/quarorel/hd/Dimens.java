/*
 * Holds pixel sizes for common dp values, computed through ViewUtil, plus a set of numbered int
 * codes.
 */
package com.quarorel.hd;

import com.quararen.util.ViewUtil;

public class Dimens {
    /**
     * Each field is set once, during class initialisation, so every conversion runs only once per
     * class load.
     */
    public final static int size1Dp = ViewUtil.dpToPx(1F);
    public final static int size2Dp = ViewUtil.dpToPx(2F);
    public final static int size5Dp = ViewUtil.dpToPx(5F);
    public final static int size7Dp = ViewUtil.dpToPx(7F);
    public final static int size8Dp = ViewUtil.dpToPx(8F);
    public final static int size9Dp = ViewUtil.dpToPx(9F);
    public final static int size10Dp = ViewUtil.dpToPx(10F);
    public final static int size15Dp = ViewUtil.dpToPx(15F);
    public final static int size20Dp = ViewUtil.dpToPx(20F);

    /**
     * Fields declared in an interface are implicitly public, static and final.
     */
    public interface Codes {
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
        int code5 = 5;
        int code6 = 6;
        int code7 = 7;
        int code8 = 8;
    }


}
