package com.jalbeno.transformer;

import android.view.View;

/**
 * Depth: the leaving page fades and shrinks behind the incoming one.
 */
public class SixthTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        if (position > 0 && position <= 1) {
            page.setAlpha(1 - position);
            hold(page, position);
            float scale = 0.75f + 0.25f * (1 - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
