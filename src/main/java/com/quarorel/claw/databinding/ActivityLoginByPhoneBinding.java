/*
 * Exposes the nine views of the activity_login_by_phone layout as final fields, typed as concrete
 * widgets so callers need no casts. These are three TextViews, two Buttons, two ImageViews, an
 * EditText and an AppCompatEditText. Static inflate overloads create the binding from
 * R.layout.activity_login_by_phone, and the bind overloads attach it to an existing root of that
 * layout. Overloads with no binding component take DataBindingUtil's default. The concrete
 * subclass finds the views and hands them to the protected constructor in the order it declares.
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
 * Phone login: phone and code inputs, the send-code and login buttons and the social login entries.
 */
public abstract class ActivityLoginByPhoneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button cancelButton;

    @NonNull
    public final android.widget.TextView socialLoginButton;

    @NonNull
    public final android.widget.Button loginButton;

    @NonNull
    public final android.widget.TextView wechatLoginButton;

    @NonNull
    public final android.widget.EditText phoneEdit;

    /**
     * The declared type is AppCompatEditText rather than EditText, so the view at this id must be
     * that class or a subclass for the cast to succeed.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatEditText codeEdit;

    @NonNull
    public final android.widget.ImageView genderIv;

    @NonNull
    public final android.widget.ImageView clearCodeIcon;

    @NonNull
    public final android.widget.TextView agreementText;

    /**
     * Every view parameter is stored into the final field of the same name. The base constructor
     * runs first with the root and the count of observed fields.
     */
    protected ActivityLoginByPhoneBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button cancelButton
        , android.widget.TextView socialLoginButton
        , android.widget.Button loginButton
        , android.widget.TextView wechatLoginButton
        , android.widget.EditText phoneEdit
        , android.support.v7.widget.AppCompatEditText codeEdit
        , android.widget.ImageView genderIv
        , android.widget.ImageView clearCodeIcon
        , android.widget.TextView agreementText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.socialLoginButton = socialLoginButton;
        this.loginButton = loginButton;
        this.wechatLoginButton = wechatLoginButton;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.genderIv = genderIv;
        this.clearCodeIcon = clearCodeIcon;
        this.agreementText = agreementText;
    }

    @NonNull
    public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is added to root. Otherwise root, if not null,
        // only provides layout params.
        return DataBindingUtil.<ActivityLoginByPhoneBinding>inflate(inflater, R.layout.activity_login_by_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument overload, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params from a parent are not applied until the caller
        // attaches the view.
        return DataBindingUtil.<ActivityLoginByPhoneBinding>inflate(inflater, R.layout.activity_login_by_phone, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityLoginByPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginByPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an activity_login_by_phone layout for the cast to hold.
        return (ActivityLoginByPhoneBinding) bind(bindingComponent, view, R.layout.activity_login_by_phone);
    }
}
