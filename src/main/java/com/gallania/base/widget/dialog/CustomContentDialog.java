/*
 * Dialog whose whole content is a FrameLayout, filled by inflating a layout into it.
 */
package com.gallania.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.gallania.base.ResourceIds;

/**
 * 居中显示自定义内容布局的对话框
 */
public class CustomContentDialog extends Dialog {

    private final FrameLayout rootView;

    public CustomContentDialog(Context context) {
        super(context, ResourceIds.StyleIds.TranslucentDialog);
        rootView = new FrameLayout(context);
        setContentView(rootView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // The window spans the full width and is as tall as the inflated content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Replaces the content with the inflated layout; find its views through getRootView.
     */
    public CustomContentDialog addContentLayout(@LayoutRes int layoutRes) {
        // Clearing first makes repeated calls replace the content instead of stacking layouts.
        rootView.removeAllViews();
        // Attaching to rootView makes the layout's root params resolve as FrameLayout params.
        LayoutInflater.from(getContext()).inflate(layoutRes, rootView, true);
        return this;
    }

    public ViewGroup getRootView() {
        return rootView;
    }
}
