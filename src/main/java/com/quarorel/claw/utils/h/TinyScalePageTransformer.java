package com.quarorel.claw.utils.h;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Scales every page horizontally to 0.999f, a change too small to be seen.
 */
public class TinyScalePageTransformer implements ViewPager.PageTransformer {
    /**
     * Holds no state, so this one instance is shared as the default delegate.
     */
    public static final ViewPager.PageTransformer INSTANCE = new TinyScalePageTransformer();

    @Override
    public void transformPage(View page, float position) {
        page.setScaleX(0.999f);
    }
}
