/*
 * Holds the single ToastProvider that Toaster's display calls go through, created lazily as a
 * DefaultToastProvider unless setProvider installed another.
 */
package com.quararen.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

public final class ToastManager {

    /**
     * Static, so one provider serves the whole process.
     */
    private static ToastProvider provider = null;

    private ToastManager() {

    }

    public static void setProvider(ToastProvider toastProvider) {
        provider = toastProvider;
    }

    public static ToastProvider getProvider() {
        // Passing null to setProvider makes the next call here fall back to a new
        // DefaultToastProvider.
        if (provider == null) {
            provider = new DefaultToastProvider();
        }
        return provider;
    }

    public interface ToastProvider {
        Toast showText(Context context, CharSequence text, int duration, int gravity, int xOffset, int yOffset);

        Toast showView(Context context, View view, int duration, int gravity, int xOffset, int yOffset);

        Toast showTextRes(Context context, int layoutId, int duration, int gravity, int xOffset, int yOffset);

        Toast showTextWithIcon(Context context, CharSequence text, Drawable drawable, int gravity, int duration);

    }
}
