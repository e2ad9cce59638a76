/*
 * Enlarges a page about its center by its distance from center and fades it by the same amount, so
 * position 0.5 gives scale 1.5 and alpha 0.5.
 */
package com.jalbeno.transformer;

import android.view.View;

/**
 * Zoom out: pages zoom out as they turn.
 */
public class SixteenthTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        float scale = 1f + Math.abs(position);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setAlpha(position < -1f || position > 1f ? 0f : 1f - (scale - 1f));
        // Only the exact value -1 moves the page a full width left; every other position leaves
        // translationX unchanged.
        if (position == -1) {
            page.setTranslationX(page.getWidth() * -1);
        }
    }
}
