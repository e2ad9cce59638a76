package com.jalbeno.transformer;

import android.view.View;

/**
 * Accordion: pages fold against the edge they leave by.
 */
public class SecondTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}
