/*
 * Typed access to the views of the list_item_head_line layout: title, subtitle and time text
 * views, an icon ImageView, and a Space. The static inflate methods create the layout through
 * DataBindingUtil, and bindView attaches to a view already inflated from it. Every overload
 * without a DataBindingComponent argument passes DataBindingUtil.getDefaultComponent() to its
 * fuller twin, so each entry style has one real implementation. A subclass hands the located views
 * to the protected constructor, which stores them in final fields.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarorel.claw.R;

public abstract class ListItemHeadLineBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.Space spacer;
    @NonNull
    public final android.widget.TextView timeText;

    /**
     * Views are passed once here and never reassigned. localFieldCount goes to ViewDataBinding,
     * which sizes its table of observed fields from it.
     */
    protected ListItemHeadLineBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
              , android.widget.TextView titleText
              , android.widget.TextView subtitleText
              , android.widget.ImageView iconImage
              , android.widget.Space spacer
              , android.widget.TextView timeText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.spacer = spacer;
        this.timeText = timeText;
    }

    @NonNull
    public static ListItemHeadLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemHeadLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout params when non-null. Only attachToRoot true adds the view to it;
        // false leaves that to the caller.
        return (ListItemHeadLineBinding)DataBindingUtil.<ListItemHeadLineBinding>inflate(inflater, R.layout.list_item_head_line, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ListItemHeadLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemHeadLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the item view is detached and has no parent layout params.
        return (ListItemHeadLineBinding)DataBindingUtil.<ListItemHeadLineBinding>inflate(inflater, R.layout.list_item_head_line, null, false, bindingComponent);
    }
    @NonNull
    public static ListItemHeadLineBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemHeadLineBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view passed in must come from list_item_head_line, the layout id handed to bind.
        return (ListItemHeadLineBinding)bind(bindingComponent, view, R.layout.list_item_head_line);
    }
}
