/*
 * Typed handle for the activity_bind_phone_succeed layout. The constructor sets four public view
 * fields once: a button and three texts. Static inflate and bind factories all delegate to
 * DataBindingUtil with R.layout.activity_bind_phone_succeed, using
 * DataBindingUtil.getDefaultComponent() when no component is supplied.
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
import android.widget.Button;
import android.widget.TextView;

import com.quarorel.claw.R;

public abstract class ActivityBindPhoneSucceedBinding extends ViewDataBinding {
    @NonNull
    public final Button enterButton;
    @NonNull
    public final TextView phoneLabelText;
    @NonNull
    public final TextView phoneNumText;
    @NonNull
    public final TextView onlineServiceText;
    /**
     * Subclasses supply the views already found in the inflated tree. The final fields keep these
     * exact view objects for the binding's lifetime.
     */
    protected ActivityBindPhoneSucceedBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button enterButton
        , TextView phoneLabelText
        , TextView phoneNumText
        , TextView onlineServiceText
    ) {
        // The superclass receives the root and the number of observable fields the subclass
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.enterButton = enterButton;
        this.phoneLabelText = phoneLabelText;
        this.phoneNumText = phoneNumText;
        this.onlineServiceText = onlineServiceText;
    }
    @NonNull
    public static ActivityBindPhoneSucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindPhoneSucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityBindPhoneSucceedBinding>inflate(inflater, R.layout.activity_bind_phone_succeed, root, attachToRoot, component);
    }
    @Nullable
    public static ActivityBindPhoneSucceedBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindPhoneSucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes no parent and no attaching, so the caller receives a detached tree.
        return DataBindingUtil.<ActivityBindPhoneSucceedBinding>inflate(inflater, R.layout.activity_bind_phone_succeed, null, false, component);
    }
    @NonNull
    public static ActivityBindPhoneSucceedBinding bind(@NonNull View view) {
        // Same as the two-argument form, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindPhoneSucceedBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only if the view was inflated from this layout; otherwise it throws
        // ClassCastException.
        return (ActivityBindPhoneSucceedBinding)bind(component, view, R.layout.activity_bind_phone_succeed);
    }
}
