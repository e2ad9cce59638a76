package com.jalbeno.transformer;

import android.view.View;

/**
 * Scale in and out: pages shrink as they leave and grow as they come.
 */
public class TwelfthTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setPivotY(page.getHeight() / 2f);
        float scale = position < 0 ? 1f + position : 1f - position;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
