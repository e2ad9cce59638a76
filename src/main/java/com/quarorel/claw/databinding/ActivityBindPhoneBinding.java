/*
 * Typed handle for the activity_bind_phone layout. The constructor fills seven public view fields
 * once, and static factories either inflate the layout or attach to a view that is already
 * inflated. Every factory ends in DataBindingUtil with R.layout.activity_bind_phone, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarorel.claw.R;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonNext;
    @NonNull
    public final Button buttonSend;
    @NonNull
    public final EditText editMobile;
    @NonNull
    public final AppCompatEditText editVerify;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final TextView textDeclaration;
    /**
     * Subclasses pass in the views they located. Because the fields are final, the same view
     * objects stay in place for the life of the binding.
     */
    protected ActivityBindPhoneBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button buttonNext
        , Button buttonSend
        , EditText editMobile
        , AppCompatEditText editVerify
        , ImageView imageView
        , ImageView ivDelete
        , TextView textDeclaration
    ) {
        // The superclass receives the root and the number of observable fields the subclass
        // watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNext = buttonNext;
        this.buttonSend = buttonSend;
        this.editMobile = editMobile;
        this.editVerify = editVerify;
        this.imageView = imageView;
        this.ivDelete = ivDelete;
        this.textDeclaration = textDeclaration;
    }
    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true, the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityBindPhoneBinding>inflate(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
    }
    @Nullable
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes no parent and false for attaching, so the caller gets a detached tree and must
        // add it to a container itself.
        return DataBindingUtil.<ActivityBindPhoneBinding>inflate(inflater, R.layout.activity_bind_phone, null, false, component);
    }
    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View view) {
        // Same as the two-argument form, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds to a view already inflated from this layout. The cast holds only if the layout id
        // resolves to this binding type; otherwise it throws ClassCastException.
        return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
    }
}
