package com.jalbeno.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Resets a page to its plain slide state, then lets the subclass animate it; position is -1 for
 * the page just left of the screen, 0 on screen and 1 just right of it.
 */
public abstract class BaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View page, float position);

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(0);
        page.setTranslationY(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setRotation(0);
        page.setRotationX(0);
        page.setRotationY(0);
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);
        page.setAlpha(1);
        page.setVisibility(View.VISIBLE);
        onTransform(page, position);
    }

    /**
     * Cancels the pager's own sliding so the page stays in place.
     */
    static void hold(View page, float position) {
        page.setTranslationX(-page.getWidth() * position);
    }

    static float clamp(float position) {
        return Math.max(-1, Math.min(1, position));
    }
}
