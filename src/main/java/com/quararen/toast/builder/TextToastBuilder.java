/*
 * Builds a plain text toast with Toast.makeText, then applies the stored gravity and offsets.
 */
package com.quararen.toast.builder;

import android.content.Context;
import android.widget.Toast;

public class TextToastBuilder extends ToastBuilder {

    private CharSequence text;

    public TextToastBuilder(Context context) {
        super(context);
    }

    public TextToastBuilder setText(CharSequence text) {
        this.text = text;
        return this;
    }

    @Override
    public Toast build() {
        final Toast toast = Toast.makeText(context, text, duration);
        // Gravity stays 0 if setGravity was never called, and that value is passed to setGravity
        // as is.
        toast.setGravity(gravity, xOffset, yOffset);
        toast.setDuration(duration);
        return toast;
    }
}
