/*
 * Gives typed access to an icon view and a text view from the angle_view layout, and supplies
 * static factories that inflate or bind that layout with DataBindingUtil. The binding for this
 * layout is built from an array of root views rather than a single root view.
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
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AngleViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView angleIcon;
    @NonNull
    public final TextView angleText;

    protected AngleViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView angleIcon
        , TextView angleText
    ) {
        // Stores the two views exactly as the subclass passes them.
        super(_bindingComponent, _root, _localFieldCount);
        this.angleIcon = angleIcon;
        this.angleText = angleText;
    }
    @NonNull
    public static AngleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults to the shared binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AngleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot follow LayoutInflater rules: with true, the views are added to
        // root.
        return (AngleViewBinding)DataBindingUtil.<AngleViewBinding>inflate(inflater, com.quarorel.claw.R.layout.angle_view, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static AngleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AngleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so nothing is attached.
        return (AngleViewBinding)DataBindingUtil.<AngleViewBinding>inflate(inflater, com.quarorel.claw.R.layout.angle_view, null, false, bindingComponent);
    }
    @NonNull
    public static AngleViewBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AngleViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing angle_view view, and the layout id selects which binding is created.
        return (AngleViewBinding)bind(bindingComponent, view, com.quarorel.claw.R.layout.angle_view);
    }
}
