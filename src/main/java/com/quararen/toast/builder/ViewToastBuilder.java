/*
 * Builds a toast whose content is a caller-supplied View or a layout inflated from a resource id.
 */
package com.quararen.toast.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

public class ViewToastBuilder extends ToastBuilder {

    private View view;
    private int layoutId;

    public ViewToastBuilder(Context context) {
        super(context);
    }

    public ViewToastBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public ViewToastBuilder setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    @Override
    public Toast build() {
        Toast finalToast = Toast.makeText(context, "", duration);
        View view;
        // A set view wins over layoutId; layoutId defaults to 0, so with neither set, build throws
        // IllegalArgumentException.
        if (this.view != null) {
            view = this.view;
        } else if (layoutId > 0) {
            // Inflated with no parent, so a new View is made on each build call.
            view = LayoutInflater.from(context).inflate(layoutId, null);
        } else {
            throw new IllegalArgumentException("view is null or layoutid is illegal");
        }
        finalToast.setView(view);
        finalToast.setGravity(gravity, xOffset, yOffset);
        finalToast.setDuration(duration);
        return finalToast;
    }
}
