package com.quararen.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * Static shortcuts that fill in duration, gravity and offsets, then forward to the current
 * provider.
 */
public class Toaster {

    /**
     * Only the IfEnabled methods check this flag; every other method shows regardless.
     */
    private static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        Toaster.enabled = enabled;
    }

    /**
     * Returns null when disabled, so callers must null-check the result.
     */
    public static Toast showShortResIfEnabled(Context context, @StringRes int resId) {
        if (!enabled) {
            return null;
        }
        return showTextRes(context, resId, Toast.LENGTH_SHORT);
    }

    public static Toast showShortIfEnabled(Context context, CharSequence text) {
        if (!enabled) {
            return null;
        }
        return showText(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * Both wrappers just chain to other shortcuts with LENGTH_LONG at the bottom.
     */
    public static Toast showLongRes(Context context, @StringRes int resId) {
        return showLongResRaw(context, resId);
    }

    public static Toast showLong(Context context, CharSequence text) {
        return showLongText(context, text);
    }

    public static Toast showShort(Context context, CharSequence text) {
        return showText(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast showShortRes(Context context, @StringRes int resId) {
        return showTextRes(context, resId, Toast.LENGTH_SHORT);
    }

    public static Toast showLongText(Context context, CharSequence text) {
        return showText(context, text, Toast.LENGTH_LONG);
    }

    /**
     * at middle of screen
     *
     * @param context  Context
     * @param layoutId layout id
     * @return display toast
     */
    public static Toast showLongResCentered(Context context, int layoutId) {
        return showTextResAt(context, layoutId, Toast.LENGTH_LONG, Gravity.CENTER, 0, 0);
    }

    public static Toast showLongResRaw(Context context, @StringRes int resId) {
        return showTextRes(context, resId, Toast.LENGTH_LONG);
    }

    /**
     * bottom
     *
     * @param context  Context
     * @param resId    string id
     * @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     * @return display toast
     */
    public static Toast showTextRes(Context context, @StringRes int resId, int duration) {
        // A null context yields empty text instead of a lookup failure, but the provider still
        // receives the null context.
        String text = context == null ? "" : context.getString(resId);
        return showText(context, text, duration);
    }

    public static Toast showText(Context context, CharSequence text, int duration) {
        // Plain text toasts default to the bottom with no offset.
        return showTextAt(context, text, duration, Gravity.BOTTOM, 0, 0);
    }

    public static Toast showTextAt(Context context, CharSequence text, int duration, int gravity, int xOffset, int yOffset) {
        return ToastManager.getProvider().showText(context, text, duration, gravity, xOffset, yOffset);
    }

    /**
     * Custom views default to long duration at the center.
     */
    public static Toast showView(Context context, View view) {
        return showViewAt(context, view, Toast.LENGTH_LONG, Gravity.CENTER, 0, 0);
    }

    public static Toast showViewAt(Context context, View view, int duration, int gravity, int xOffset, int yOffset) {
        return ToastManager.getProvider().showView(context, view, duration, gravity, xOffset, yOffset);
    }

    public static Toast showTextResAt(Context context, int layoutId, int duration, int gravity, int xOffset, int yOffset) {
        return ToastManager.getProvider().showTextRes(context, layoutId, duration, gravity, xOffset, yOffset);
    }

    /**
     * toast with icon
     *
     * @param context    Context
     * @param resIconRes icon res id
     * @return display toast
     */
    public static Toast showIconRes(Context context, @DrawableRes int resIconRes) {
        return showTextWithIconRes(context, null, resIconRes);
    }


    /**
     * toast with icon
     *
     * @param context      Context
     * @param iconDrawable icon drawable
     * @return display toast
     */
    public static Toast showIcon(Context context, Drawable iconDrawable) {
        return showTextWithIcon(context, null, iconDrawable);
    }

    /**
     * toast with text and icon
     *
     * @param context    Context
     * @param text       content text
     * @param resIconRes icon res id
     * @return display toast
     */
    public static Toast showTextWithIconRes(Context context, CharSequence text, @DrawableRes int resIconRes) {
        // The context is used for the drawable lookup, so unlike showTextRes a null context is not
        // tolerated here.
        return showTextWithIcon(context, text, ContextCompat.getDrawable(context, resIconRes));
    }


    /**
     * toast with text and icon
     *
     * @param context      Context
     * @param text         text
     * @param iconDrawable icon drawable
     * @return display toast
     */
    public static Toast showTextWithIcon(Context context, CharSequence text, Drawable iconDrawable) {
        // Here TOP picks where the icon sits relative to the text, not where the toast appears;
        // ImageToastBuilder always centers the toast.
        return showTextWithIconAt(context, text, iconDrawable, Gravity.TOP, Toast.LENGTH_LONG);
    }

    /**
     * toast with text and icon at some position
     *
     * @param context      Context
     * @param text         text
     * @param iconDrawable icon drawable
     * @param gravity      gravity
     * @param duration     duration
     * @return display toast
     */
    public static Toast showTextWithIconAt(Context context, CharSequence text, Drawable iconDrawable, int gravity, int duration) {
        return ToastManager.getProvider().showTextWithIcon(context, text, iconDrawable, gravity, duration);
    }

}
