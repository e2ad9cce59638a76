/*
 * Flips each page around its vertical axis: rotationY is 180 times clamp(position), and the page
 * is made invisible once that angle passes 90 degrees either way.
 */
package com.jalbeno.transformer;

import android.view.View;

/**
 * Horizontal flip: pages flip around their vertical axis.
 */
public class SeventhTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        float rotation = 180f * clamp(position);
        hold(page, position);
        page.setVisibility(rotation > 90f || rotation < -90f ? View.INVISIBLE : View.VISIBLE);
        page.setRotationY(rotation);
    }
}
