package com.jalbeno.transformer;

import android.view.View;

/**
 * Rotate up: pages swing around a point above them.
 */
public class EleventhTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(0f);
        page.setRotation(-15f * clamp(position));
    }
}
