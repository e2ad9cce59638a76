/*
 * Shows toasts through the base provider but throttles them with static state that both methods
 * share. A text toast equal to the previous text is dropped within 3 s, and a view toast is
 * dropped within 3 s of any toast. With an Activity context, an in-app message is shown instead
 * and null is returned.
 */
package com.quarorel.claw.widget.toast;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.quararen.toast.DefaultToastProvider;
import com.quararen.tsnakebar.SnackbarStyle;
import com.quararen.tsnakebar.TopSnackbarUtils;
import com.gallania.base.BaseMvpActivity;

public class ToastThrottler extends DefaultToastProvider {

    /**
     * Starts at class-load time, so a view toast within 3 s of the class loading is dropped.
     */
    private static long lastToastTime = SystemClock.elapsedRealtime();

    private static String lastMessage = "";

    @Override
    public Toast showText(Context context, CharSequence text, int duration,
                   int gravity, int offsetX, int offsetY) {
        if (context == null || TextUtils.isEmpty(text)) {
            return null;
        }
        if (lastMessage.contentEquals(text)) {
            long timeSinceLastToast = SystemClock.elapsedRealtime() - lastToastTime;
            if (timeSinceLastToast < 3000) {
                // Too close, ignore.
                return null;
            }
        }
        // Recorded before showing and shared with showView, so a text toast also blocks view
        // toasts for 3 s.
        lastMessage = text.toString();
        lastToastTime = SystemClock.elapsedRealtime();
        if (context instanceof Activity) {
            // Snackbar durations: -1 for a short toast, 0 otherwise
            final int style = duration == Toast.LENGTH_SHORT ? -1 : 0;
            ((Activity) context).runOnUiThread(() -> {
                // BaseMvpActivity shows the text through its own showToast, so the style derived
                // from the duration only applies to other activities.
                if (context instanceof BaseMvpActivity) {
                    ((BaseMvpActivity)context).showToast(text);
                } else {
                    TopSnackbarUtils.show(context, text, style);
                }
            });
            return null;
        }
        // Show the toast normally.
        return super.showText(context, text, duration, gravity, offsetX, offsetY);
    }

    @Override
    public Toast showView(Context context, View view, int duration, int gravity, int offsetX, int offsetY) {
        if (context == null || view == null) {
            return null;
        }
        // Compared against any previous toast, text or view, without looking at content. View
        // toasts never update lastMessage.
        long timeSinceLastToast = SystemClock.elapsedRealtime() - lastToastTime;
        if (timeSinceLastToast < 3000) {
            // Too close, ignore.
            return null;
        }
        lastToastTime = SystemClock.elapsedRealtime();
        if (context instanceof Activity) {
            // Always uses the SUCCESS style, and gravity and offsets are ignored on this path.
            TopSnackbarUtils.show(context, view,
                    duration == Toast.LENGTH_SHORT ? -1 : 0, SnackbarStyle.SUCCESS);
            return null;
        }
        // Show the toast normally.
        return super.showView(context, view, duration, gravity, offsetX, offsetY);
    }
}
