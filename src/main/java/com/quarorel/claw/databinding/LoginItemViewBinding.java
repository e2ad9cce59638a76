/*
 * Defines the base binding for the login item layout. It exposes an animated image button and a
 * title text view as final fields, which the subclass constructor sets once. Every static inflate
 * and bindView overload ends in DataBindingUtil.inflate or ViewDataBinding.bind with the
 * login_item_view_layout resource. The overloads that take no DataBindingComponent fill in the
 * default one from DataBindingUtil. Each result is cast to this type, so the layout must resolve
 * to a subclass of this binding.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarorel.claw.R;

import la.shanggou.live.widget.AnimationImageButton;

public abstract class LoginItemViewBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AnimationImageButton animationButton;
    @NonNull
    public final TextView titleText;

    protected LoginItemViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AnimationImageButton animationButton
        , TextView titleText
    ) {
        // _localFieldCount is the number of observable fields the subclass watches.
        // LoginItemViewBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationButton = animationButton;
        this.titleText = titleText;

    }

    //inflate & bind methods
    @NonNull
    public static LoginItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
                            , boolean attachToRoot) {
        // Delegates with the default component, so callers without a custom DataBindingComponent
        // get the app-wide one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
                            , boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the new view is not
        // added to it.
        return (LoginItemViewBinding)android.databinding.DataBindingUtil
                .<ViewDataBinding>inflate(inflater, R.layout.login_item_view_layout, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static LoginItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the returned view is unattached and has no parent
        // layout parameters.
        return (LoginItemViewBinding)android.databinding.DataBindingUtil
                .<ViewDataBinding>inflate(inflater, R.layout.login_item_view_layout, null, false, bindingComponent);
    }

    @NonNull
    public static LoginItemViewBinding bindView(@NonNull View view) {
        return bindView(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginItemViewBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a login_item_view_layout tree, because bind looks up the
        // binding for that layout id.
        return (LoginItemViewBinding)bind(bindingComponent, view, R.layout.login_item_view_layout);
    }

}
