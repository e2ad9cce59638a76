/*
 * Declares the recharge dialog binding: two TextViews looked up by id and a bindable
 * RechargeDialog variable, with static factories that inflate dialog_recharge or bind an already
 * inflated root. RechargeDialogBindingImpl implements setDialog and wires the taps to the dialog.
 */
package com.quarorel.claw.databinding;

import android.databinding.Bindable;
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
 * Recharge dialog: the hint texts, a customer service entry and the frame holding the recharge list.
 */
public abstract class RechargeDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * Written by the subclass's setDialog, which also schedules the rebind that attaches the click
     * handlers.
     */
    @Bindable
    protected com.quarorel.claw.ui.recharge.RechargeDialog mDialog;

    protected RechargeDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        ) {
        // localFieldCount is passed on unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setDialog(@Nullable com.quarorel.claw.ui.recharge.RechargeDialog dialog);

    @Nullable
    public com.quarorel.claw.ui.recharge.RechargeDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static RechargeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was set app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RechargeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates dialog_recharge into the given parent; with attachToRoot false the parent only
        // supplies layout params.
        return DataBindingUtil.<RechargeDialogBinding>inflate(inflater, R.layout.dialog_recharge, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RechargeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach, so the root view comes back without parent layout params.
        return DataBindingUtil.<RechargeDialogBinding>inflate(inflater, R.layout.dialog_recharge, null, false, bindingComponent);
    }

    @NonNull
    public static RechargeDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RechargeDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing dialog_recharge root and casts the result to this type.
        return (RechargeDialogBinding) bind(bindingComponent, view, R.layout.dialog_recharge);
    }
}
