/*
 * Rounds a view's corners by clipping it to a rounded-rectangle outline whose radius is given in
 * dp.
 */
package com.quarorel.claw.ui.live;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.quararen.util.ViewUtil;

/**
 * 给 View 裁出圆角（dp）。
 */
public class ViewCornerHelper {

    public static void setCorner(View view, final float radiusDp) {
        final int radius = ViewUtil.dpToPx(radiusDp);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Width and height are read each time the outline is computed, so the rounding
                // follows later resizes; the radius is converted to pixels once.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
