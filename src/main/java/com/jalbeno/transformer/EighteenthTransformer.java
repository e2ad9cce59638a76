package com.jalbeno.transformer;

import android.view.View;

/**
 * Fade: pages stay in place and cross-fade.
 */
public class EighteenthTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        hold(page, position);
        page.setAlpha(1 - Math.abs(clamp(position)));
    }
}
