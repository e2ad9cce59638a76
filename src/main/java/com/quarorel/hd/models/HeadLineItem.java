/*
 * One styled part of a headline: a name with a colour, a level and a font size, plus a tuple tag
 * that marks the part as user, wawa or desc.
 */
package com.quarorel.hd.models;

import android.graphics.Color;
import android.text.TextUtils;

public class HeadLineItem {
    private static String USER_TAG = "user";
    private static String WAWA_TAG = "wawa";
    private static String DESC_TAG = "desc";
    private String name;
    private String color;
    private int level;
    private int fontSize;
    private String tuple;

    /**
     * Calling equals on the constant means a null tuple gives false instead of throwing.
     */
    public boolean isUser() {
        return USER_TAG.equals(tuple);
    }

    public boolean isWw() {
        return WAWA_TAG.equals(tuple);
    }

    public boolean isDesc() {
        return DESC_TAG.equals(tuple);
    }

    public String getName() {
        return name;
    }

    /**
     * Falls back to #444444 when color is empty. It also falls back when Color.parseColor throws
     * on a string it cannot parse, such as "44" with no leading hash.
     */
    public int getColor() {
        int colorTemp;
        try {
            if (TextUtils.isEmpty(color)) {
                colorTemp = Color.parseColor("#444444");
            } else {
                colorTemp = Color.parseColor(color);
            }
        } catch (Exception ex) {
            colorTemp = Color.parseColor("#444444");
        }
        return colorTemp;
    }

    public int getLevel() {
        return level;
    }

    public int getFontSize() {
        return fontSize;
    }
}
