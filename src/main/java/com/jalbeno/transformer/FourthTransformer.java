package com.jalbeno.transformer;

import android.view.View;

/**
 * Cube in: pages turn inward like the inside of a cube.
 */
public class FourthTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        page.setPivotX(position > 0 ? 0 : page.getWidth());
        page.setPivotY(0);
        page.setRotationY(-90f * clamp(position));
    }
}
