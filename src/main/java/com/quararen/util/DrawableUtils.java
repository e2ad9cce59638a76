/*
 * Builds drawables: a gender icon from app resources and a rounded gradient that fades to
 * transparent.
 */
package com.quararen.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;

public class DrawableUtils {

    /** 性别图标：1 为男，其余为女 */
    public static Drawable getAvatar(Context context, int gender) {
        return ContextCompat.getDrawable(context, gender == 1
                ? AppResources.DrawableRes.ic_profile_male : AppResources.DrawableRes.ic_profile_female);
    }

    /**
     * 从 color 向右渐隐到透明的圆角背景
     */
    public static GradientDrawable createFadeGradient(int color, int radius) {
        // color & 0x00FFFFFF keeps the RGB and sets alpha to 0, so the gradient fades the same hue
        // out. For example, 0xFF336699 ends as 0x00336699.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{color, color & 0x00FFFFFF});
        // The radius is in pixels.
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
