package com.jalbeno.transformer;

import android.view.View;

/**
 * Plain slide.
 */
public class FirstTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        // the pager's own sliding only
    }
}
