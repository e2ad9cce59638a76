/*
 * Declares the views and variables of the dialog_recharge_result layout: three final view fields
 * set once by the constructor, plus two bindable variables, a RechargeResultDialog and a success
 * flag. Their setters are abstract, so the concrete binding decides how a new value schedules a
 * rebind; the getters here only return the stored value. The static inflate and bind overloads
 * create or attach the binding for this layout through DataBindingUtil.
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
 * Recharge result dialog: the success flag picks the sign and the result text.
 */
public abstract class DialogRechargeResultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.TextView amountText;

    /**
     * Null until setResultState stores a value.
     */
    @Bindable
    protected com.quarorel.claw.ui.recharge.RechargeResultDialog mResultState;

    /**
     * Starts false and stays false until setSuccess is called.
     */
    @Bindable
    protected boolean mSuccess;

    protected DialogRechargeResultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleText
        , android.view.View divider
        , android.widget.TextView amountText
        ) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from
        // it.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.amountText = amountText;
    }

    public abstract void setResultState(@Nullable com.quarorel.claw.ui.recharge.RechargeResultDialog resultState);

    @Nullable
    public com.quarorel.claw.ui.recharge.RechargeResultDialog getResultState() {
        return mResultState;
    }

    public abstract void setSuccess(@Nullable boolean success);

    @Nullable
    public boolean getSuccess() {
        return mSuccess;
    }

    @NonNull
    public static DialogRechargeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, which is null unless the app set one with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRechargeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates dialog_recharge_result; with attachToRoot false, a non-null root only lends
        // layout parameters.
        return DataBindingUtil.<DialogRechargeResultBinding>inflate(inflater, R.layout.dialog_recharge_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogRechargeResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRechargeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent: the view is created detached and without parent layout parameters.
        return DataBindingUtil.<DialogRechargeResultBinding>inflate(inflater, R.layout.dialog_recharge_result, null, false, bindingComponent);
    }

    @NonNull
    public static DialogRechargeResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRechargeResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from dialog_recharge_result for the cast to succeed.
        return (DialogRechargeResultBinding) bind(bindingComponent, view, R.layout.dialog_recharge_result);
    }
}
