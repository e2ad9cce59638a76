package com.jalbeno.transformer;

import android.view.View;

/**
 * Cube out: pages turn outward like the outside of a cube.
 */
public class FifthTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        page.setPivotX(position < 0f ? page.getWidth() : 0f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(90f * clamp(position));
    }
}
