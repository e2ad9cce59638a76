/*
 * Pages at or left of center shrink about their center as they move away and are pushed back right
 * by a quarter of their offset; pages right of center keep full size and shift by width times
 * position.
 */
package com.jalbeno.transformer;

import android.view.View;

/**
 * Foreground to background: the leaving page shrinks into the background.
 */
public class NinthTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        float height = page.getHeight();
        float width = page.getWidth();
        // Capped at 1; for example position -0.4 gives scale 0.6.
        float scale = Math.min(position > 0 ? 1f : Math.abs(1f + position), 1f);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setPivotX(width * 0.5f);
        page.setPivotY(height * 0.5f);
        page.setTranslationX(position > 0 ? width * position : -width * position * 0.25f);
    }
}
