/*
 * Shrinks ViewPager pages toward minScale as they move away from the center, after the base class
 * delegate has run, and overrides that delegate's X scale in every branch. Off-screen pages sit at
 * minScale, pivoted on the edge facing the center.
 */
package com.quarorel.claw.utils.h;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer extends BasePageTransformer {

    private static final float MIN_SCALE = 0.8f;
    private float minScale = MIN_SCALE;

    public ZoomOutPageTransformer() {
        super();
    }

    public ZoomOutPageTransformer(float minScale, ViewPager.PageTransformer delegate) {
        super();
        this.minScale = minScale;
        this.delegate = delegate;
    }

    public ZoomOutPageTransformer(float minScale) {
        this(minScale, TinyScalePageTransformer.INSTANCE);
    }

    public ZoomOutPageTransformer(ViewPager.PageTransformer delegate) {
        this(MIN_SCALE, delegate);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void applyTransform(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        // Integer division, so a page 101 px high pivots at 50.
        page.setPivotY(pageHeight / 2);
        page.setPivotX(pageWidth / 2);
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            page.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            if (position < 0) {
                // With minScale 0.8 and position -0.5 the scale is 0.8 + 0.2 × 0.5 = 0.9 and the
                // pivot sits at 0.75 of the width, sliding to the right edge as the page leaves.
                float scaleFactor = minScale + (1 - minScale) * (1 + position);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(pageWidth * (HALF + HALF * -position));
            } else {
                // Mirrors the left case: position 0.5 gives scale 0.9 and a pivot at 0.25 of the
                // width, reaching 0 at position 1.
                float scaleFactor = minScale + (1 - minScale) * (1 - position);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(pageWidth * (HALF * (1 - position)));
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setPivotX(0f);
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        }
    }
}
