/*
 * Shows Snackbars at the top of an Activity's content area instead of the bottom. Both show
 * methods build the Snackbar on the Activity's content view, and moveToTop changes its gravity
 * before show() is called. The custom-view method empties the Snackbar's layout, paints it with
 * the style's color and puts the caller's view inside it.
 */
package com.quararen.tsnakebar;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 在 Activity 顶部显示的 Snackbar；duration 用 Snackbar 的取值（-1 短，0 长）
 */
public class TopSnackbarUtils {

    public static void show(Context context, CharSequence text, int duration) {
        Snackbar snackbar = Snackbar.make(contentView(context), text, duration);
        moveToTop(snackbar);
        snackbar.show();
    }

    /** 用自定义的 view 作为内容 */
    public static void show(Context context, View view, int duration, SnackbarStyle style) {
        // The text is empty because the default content is removed below.
        Snackbar snackbar = Snackbar.make(contentView(context), "", duration);
        ViewGroup layout = (ViewGroup) snackbar.getView();
        layout.setBackgroundColor(style.color);
        // Removes the Snackbar's own text and action views, leaving only the style's background.
        layout.removeAllViews();
        // Android does not allow a view that already has a parent to be added elsewhere, so the
        // view is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        layout.addView(view);
        moveToTop(snackbar);
        snackbar.show();
    }

    private static View contentView(Context context) {
        // context must be an Activity, or the cast throws ClassCastException.
        return ((Activity) context).findViewById(android.R.id.content);
    }

    private static void moveToTop(Snackbar snackbar) {
        View view = snackbar.getView();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The move happens only when the params are FrameLayout params. Otherwise the Snackbar
        // stays at its default bottom position.
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
            view.setLayoutParams(params);
        }
    }
}
