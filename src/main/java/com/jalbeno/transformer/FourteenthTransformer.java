/*
 * Tilts each page around its top center by up to 30 degrees and slides it sideways by the width
 * the tilt takes away.
 */
package com.jalbeno.transformer;

import android.view.View;

/**
 * Tablet: pages tilt in 3D as they move.
 */
public class FourteenthTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        float rotation = (position < 0 ? 30f : -30f) * Math.abs(clamp(position));
        // At 30 degrees cos is about 0.866, so the shift is about 0.067 of the width, in the
        // direction of position's sign.
        page.setTranslationX(page.getWidth() * 0.5f * (1 - (float) Math.cos(Math.toRadians(rotation))) * Math.signum(position));
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(0);
        page.setRotationY(rotation);
    }
}
