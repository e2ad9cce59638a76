/*
 * Declares the payment dialog binding: six views found by id are exposed as public fields, and two
 * bindable variables, a PaymentDialog presenter and a PaymentInfo, are held for the subclass to
 * use. The abstract setters are implemented in PaymentDialogBindingImpl, which stores each value
 * and schedules a rebind; the getters only read back the stored fields. Static factories inflate
 * dialog_payment or bind an existing root.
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
 * Payment choice: the two payment rows, the amount and the confirm button; a tap on a row selects it.
 */
public abstract class PaymentDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox alipayCheck;

    @NonNull
    public final android.widget.TextView alipayText;

    @NonNull
    public final android.widget.LinearLayout balanceLayout;

    @NonNull
    public final android.widget.CheckBox balanceCheck;

    @NonNull
    public final android.widget.TextView balanceText;

    @NonNull
    public final android.widget.Button confirmButton;

    /**
     * Protected so the subclass setter can write it; executeBindings reads it to attach the click
     * handlers.
     */
    @Bindable
    protected com.quarorel.claw.ui.dialog.payment.PaymentDialog mPresenter;

    /**
     * Source of the title text; while it is null the title is left as it was.
     */
    @Bindable
    protected com.quarorel.claw.models.PaymentInfo mPaymentInfo;

    protected PaymentDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.CheckBox alipayCheck
        , android.widget.TextView alipayText
        , android.widget.LinearLayout balanceLayout
        , android.widget.CheckBox balanceCheck
        , android.widget.TextView balanceText
        , android.widget.Button confirmButton
        ) {
        // PaymentDialogBindingImpl passes 0 here, and its onFieldChange observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.alipayCheck = alipayCheck;
        this.alipayText = alipayText;
        this.balanceLayout = balanceLayout;
        this.balanceCheck = balanceCheck;
        this.balanceText = balanceText;
        this.confirmButton = confirmButton;
    }

    public abstract void setPresenter(@Nullable com.quarorel.claw.ui.dialog.payment.PaymentDialog presenter);

    @Nullable
    public com.quarorel.claw.ui.dialog.payment.PaymentDialog getPresenter() {
        // Returns whatever was last stored, null before setPresenter is called.
        return mPresenter;
    }

    public abstract void setPaymentInfo(@Nullable com.quarorel.claw.models.PaymentInfo paymentInfo);

    @Nullable
    public com.quarorel.claw.models.PaymentInfo getPaymentInfo() {
        return mPaymentInfo;
    }

    @NonNull
    public static PaymentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless one was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaymentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view
        // itself.
        return DataBindingUtil.<PaymentDialogBinding>inflate(inflater, R.layout.dialog_payment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaymentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent at all, so the returned root has no parent layout params.
        return DataBindingUtil.<PaymentDialogBinding>inflate(inflater, R.layout.dialog_payment, null, false, bindingComponent);
    }

    @NonNull
    public static PaymentDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaymentDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds for a root inflated from dialog_payment.
        return (PaymentDialogBinding) bind(bindingComponent, view, R.layout.dialog_payment);
    }
}
