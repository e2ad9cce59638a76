/*
 * Pages right of center shrink about their center by their offset and are pulled back left by a
 * quarter of it; pages left of center keep full size and shift by width times position.
 */
package com.jalbeno.transformer;

import android.view.View;

/**
 * Background to foreground: the incoming page grows out of the background.
 */
public class ThirdTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        float height = page.getHeight();
        float width = page.getWidth();
        // For example position 0.3 gives scale 0.7, while any negative position gives 1.
        float scale = position < 0 ? 1f : Math.abs(1f - position);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setPivotX(width * 0.5f);
        page.setPivotY(height * 0.5f);
        page.setTranslationX(position < 0 ? width * position : -width * position * 0.25f);
    }
}
