/*
 * Pages within one step of center shrink, never below 0.85, move toward center by the margin the
 * shrink frees, and fade, never below 0.5 alpha; pages farther out are left untouched.
 */
package com.jalbeno.transformer;

import android.view.View;

/**
 * Zoom out and slide: pages shrink and fade slightly while sliding.
 */
public class SeventeenthTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        if (position >= -1 && position <= 1) {
            float scale = Math.max(0.85f, 1 - Math.abs(position));
            float vertMargin = page.getHeight() * (1 - scale) / 2;
            float horzMargin = page.getWidth() * (1 - scale) / 2;
            page.setTranslationX(position < 0 ? horzMargin - vertMargin / 2 : -horzMargin + vertMargin / 2);
            page.setScaleX(scale);
            page.setScaleY(scale);
            // Maps the scale range 0.85 to 1 onto alpha 0.5 to 1, so scale 0.85 gives 0.5 and
            // 0.925 gives 0.75.
            page.setAlpha(0.5f + (scale - 0.85f) / 0.15f * 0.5f);
        }
    }
}
