/*
 * Builds a toast showing text with an icon, placed at screen center, by reusing the platform's
 * default toast view and attaching the icon to its TextView.
 */
package com.quararen.toast.builder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ImageToastBuilder extends ToastBuilder {

    private CharSequence text;
    private Drawable icon;

    public ImageToastBuilder(Context context) {
        super(context);
    }

    public ImageToastBuilder setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public ImageToastBuilder setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    @Override
    public Toast build() {
        // The empty-text toast supplies the default view; text and duration are filled in below.
        Toast finalToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        finalToast.setGravity(Gravity.CENTER, xOffset, yOffset);
        // Assumes the default toast view is a LinearLayout whose first child is the TextView;
        // otherwise the casts throw ClassCastException.
        LinearLayout toastView = (LinearLayout) finalToast.getView();
        TextView textView = (TextView) toastView.getChildAt(0);

        textView.setText(text);
        // the gravity picks the side of the text the icon is drawn on
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            // LEFT is tested first, so Gravity.TOP|Gravity.LEFT puts the icon on the left, while
            // Gravity.CENTER (0x11) matches none of the four masks and no icon is drawn.
            textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        } else if ((gravity & Gravity.TOP) == Gravity.TOP) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        } else if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        } else if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, icon);
        }
        textView.setGravity(Gravity.CENTER);
        finalToast.setDuration(duration);
        return finalToast;
    }
}
