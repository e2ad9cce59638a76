package com.jalbeno.transformer;

import android.view.View;

/**
 * Stack: the incoming page slides over the current one, which stays put.
 */
public class ThirteenthTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        page.setTranslationX(position < 0 ? 0f : -page.getWidth() * position);
    }
}
