/*
 * Sets a two-layer background (base and frame) at once. It then loads the URL through Glide as a
 * bitmap of the given size. When the bitmap is ready, the background is replaced with three
 * layers, base, picture and frame, reusing the same two drawables. Array order is drawing order,
 * so the frame stays on top of the picture.
 */
package com.quarorel.claw.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 勋章背景：底图、娃娃图片、前景框三层叠成 View 的背景；图片加载完成前只显示底图和前景框。
 */
public class LayerBackgroundHelper {

    public void loadBackground(int width, int height, @DrawableRes int foregroundRes, @DrawableRes int backgroundRes,
                               String url, final View target) {
        final Drawable background = ContextCompat.getDrawable(target.getContext(), backgroundRes);
        final Drawable foreground = ContextCompat.getDrawable(target.getContext(), foregroundRes);
        // Shown until the bitmap arrives. It is kept if loading fails, since only onResourceReady
        // replaces it.
        target.setBackground(new LayerDrawable(new Drawable[]{background, foreground}));
        // width and height set the size at which Glide delivers the bitmap.
        Glide.with(target).asBitmap().load(url).into(new SimpleTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Wraps the bitmap with the view's resources, so the drawable uses the view's
                // display density.
                Drawable picture = new BitmapDrawable(target.getResources(), resource);
                target.setBackground(new LayerDrawable(new Drawable[]{background, picture, foreground}));
            }
        });
    }
}
