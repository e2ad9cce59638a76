/*
 * Exposes the four views of the activity_login layout: two WaveSinView instances, a LinearLayout
 * and a CheckBox. It creates the binding either by inflating R.layout.activity_login or by
 * attaching to an existing root view of that layout. Each inflate overload that lacks a binding
 * component forwards to one that has it, passing DataBindingUtil's default component. The concrete
 * subclass supplies the views through the protected constructor, and they are final from then on.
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

/**
 * Login screen: the two animated waves, the row of login entries and the agreement check box.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final com.quarorel.claw.widget.WaveSinView waveSinTop;

    @NonNull
    public final com.quarorel.claw.widget.WaveSinView waveSinBottom;

    @NonNull
    public final android.widget.LinearLayout loginItemContainer;

    @NonNull
    public final android.widget.CheckBox textDeclaration;

    /**
     * The views arrive already looked up by the subclass. Their order here fixes the order the
     * subclass must pass them in.
     */
    protected ActivityLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.quarorel.claw.widget.WaveSinView waveSinTop
        , com.quarorel.claw.widget.WaveSinView waveSinBottom
        , android.widget.LinearLayout loginItemContainer
        , android.widget.CheckBox textDeclaration
        ) {
        super(bindingComponent, root, localFieldCount);
        this.waveSinTop = waveSinTop;
        this.waveSinBottom = waveSinBottom;
        this.loginItemContainer = loginItemContainer;
        this.textDeclaration = textDeclaration;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is added to root. Otherwise root only supplies
        // layout params, and with root null there are none.
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is used, so the caller attaches the returned root view and sets its layout
        // params.
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the view is the root of an activity_login layout.
        return (ActivityLoginBinding) bind(bindingComponent, view, R.layout.activity_login);
    }
}
