/*
 * Scales a page about its center from its position and sets alpha to 2 minus the scale; pages more
 * than one step from center get alpha 0.
 */
package com.jalbeno.transformer;

import android.view.View;

/**
 * Zoom in: the incoming page zooms up from the middle.
 */
public class FifteenthTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        // Left of center the scale is position + 1, otherwise |1 - position|, so -0.5 and 0.5 both
        // give 0.5.
        float scale = position < 0 ? position + 1f : Math.abs(1f - position);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setAlpha(position < -1f || position > 1f ? 0f : 1f - (scale - 1f));
    }
}
