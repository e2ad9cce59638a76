/*
 * Base of the toast builders: it stores the settings they all share, and each subclass reads the
 * protected fields in build.
 */
package com.quararen.toast.builder;

import android.content.Context;
import android.widget.Toast;

public abstract class ToastBuilder {
    protected int gravity;
    /**
     * Left at 0 when setDuration is not called, which equals Toast.LENGTH_SHORT.
     */
    protected int duration;
    protected int xOffset;
    protected int yOffset;
    protected Context context;


    public ToastBuilder(Context context) {
        this.context = context;
    }

    public ToastBuilder setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public ToastBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public ToastBuilder setXOffset(int xOffset) {
        this.xOffset = xOffset;
        return this;
    }

    public ToastBuilder setYOffset(int yOffset) {
        this.yOffset = yOffset;
        return this;
    }

    public abstract Toast build();
}
