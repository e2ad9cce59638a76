/*
 * Default ToastProvider that ToastManager falls back to. Each method fills a builder from its
 * arguments, calls build, shows the toast at once and returns it so the caller can cancel it. The
 * subclass setter (setText, setView, setLayoutId or setIcon) comes first in each chain because the
 * shared setters return the ToastBuilder type, after which only ToastBuilder methods remain
 * callable.
 */
package com.quararen.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.quararen.toast.builder.ImageToastBuilder;
import com.quararen.toast.builder.TextToastBuilder;
import com.quararen.toast.builder.ViewToastBuilder;

public class DefaultToastProvider implements ToastManager.ToastProvider {


    @Override
    public Toast showText(Context context, CharSequence text, int duration, int gravity, int xOffset, int yOffset) {
        Toast toast = new TextToastBuilder(context)
                .setText(text)
                .setDuration(duration)
                .setGravity(gravity)
                .setXOffset(xOffset)
                .setYOffset(yOffset)
                .build();
        toast.show();
        return toast;
    }

    @Override
    public Toast showView(Context context, View view, int duration, int gravity, int xOffset, int yOffset) {
        Toast toast = new ViewToastBuilder(context)
                .setView(view)
                .setDuration(duration)
                .setGravity(gravity)
                .setXOffset(xOffset)
                .setYOffset(yOffset)
                .build();
        toast.show();
        return toast;
    }

    @Override
    public Toast showTextRes(Context context, int layoutId, int duration, int gravity, int xOffset, int yOffset) {
        // Despite the text-style name, this takes a layout resource and inflates it through
        // ViewToastBuilder; a layoutId of 0 or less makes build throw IllegalArgumentException.
        Toast toast = new ViewToastBuilder(context)
                .setLayoutId(layoutId)
                .setDuration(duration)
                .setGravity(gravity)
                .setXOffset(xOffset)
                .setYOffset(yOffset)
                .build();
        toast.show();
        return toast;
    }

    @Override
    public Toast showTextWithIcon(Context context, CharSequence text, Drawable drawable, int gravity, int duration) {
        // No offsets are set, so the icon toast keeps xOffset and yOffset at 0.
        Toast toast = new ImageToastBuilder(context)
                .setText(text)
                .setIcon(drawable)
                .setDuration(duration)
                .setGravity(gravity)
                .build();
        toast.show();
        return toast;
    }
}
