/*
 * Page transformer base that runs an optional delegate, by default a shared near-invisible
 * horizontal scale, then the subclass's applyTransform; a null delegate skips straight to
 * applyTransform.
 */
package com.quarorel.claw.utils.h;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {
    public static final float HALF = 0.5f;

    protected ViewPager.PageTransformer delegate = TinyScalePageTransformer.INSTANCE;

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void transformPage(View page, float position) {
        if (delegate != null) {
            delegate.transformPage(page, position);
        }
        applyTransform(page, position);
    }

    protected abstract void applyTransform(View page, float position);
}
