package com.jalbeno.transformer;

import android.view.View;

/**
 * Rotate down: pages swing around a point below them.
 */
public class TenthTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight());
        page.setRotation(15f * clamp(position));
    }
}
