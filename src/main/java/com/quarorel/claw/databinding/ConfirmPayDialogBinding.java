/*
 * Gives typed access to the views of the dialog_fragment_confirm_pay layout and holds the
 * ConfirmPayDialog that its click handlers call. The static inflate and bindView overloads create
 * an instance either by inflating the layout or by binding a view that already exists. The
 * overloads without a component argument pass DataBindingUtil's default component. Views are fixed
 * at construction, while the dialog variable is set later through the abstract setter that
 * ConfirmPayDialogBindingImpl implements.
 */
package com.quarorel.claw.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarorel.claw.R;
import com.quarorel.claw.ui.dialog.payment.ConfirmPayDialog;

public abstract class ConfirmPayDialogBinding extends android.databinding.ViewDataBinding {

    /**
     * ConfirmPayDialogBindingImpl reads this only when a button is clicked, so it may be set or
     * replaced at any time; while it is null, clicks on the pay buttons do nothing.
     */
    @Bindable
    protected ConfirmPayDialog mConfirmPayDialog;
    @NonNull
    public final android.widget.ImageButton btnClose;
    @NonNull
    public final android.widget.ImageButton btnOk;
    @NonNull
    public final android.widget.ImageButton ibCancel;
    @NonNull
    public final android.support.constraint.ConstraintLayout clCenter;
    @NonNull
    public final android.widget.TextView payTv;
    @NonNull
    public final android.widget.ImageView prizeIv;
    @NonNull
    public final android.widget.TextView sendExtraTv;
    @NonNull
    public final android.widget.TextView sendTv;
    @NonNull
    public final android.widget.TextView stampTv;
    /**
     * Views are assigned by argument position, not by parameter name: ConfirmPayDialogBindingImpl
     * passes binding slot 9 first (btnClose), then slots 2, 1, 3, 5, 4, 7 and 6, and finally slot
     * 8 (stampTv).
     */
    protected ConfirmPayDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageButton db10
        , android.widget.ImageButton db8
        , android.widget.ImageButton db9
        , android.support.constraint.ConstraintLayout db3
        , android.widget.TextView db5
        , android.widget.ImageView db4
        , android.widget.TextView db7
        , android.widget.TextView db6
        , android.widget.TextView db11
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = db10;
        this.btnOk = db8;
        this.ibCancel = db9;
        this.clCenter = db3;
        this.payTv = db5;
        this.prizeIv = db4;
        this.sendExtraTv = db7;
        this.sendTv = db6;
        this.stampTv = db11;
    }
    /**
     * ConfirmPayDialogBindingImpl stores the dialog, sets dirty bit 0x1 and schedules a rebind.
     */
    public abstract void setConfirmPayDialog(@Nullable ConfirmPayDialog confirmPayDialog);
    @Nullable
    public ConfirmPayDialog getConfirmPayDialog() {
        return mConfirmPayDialog;
    }
    @NonNull
    public static ConfirmPayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless the app has set
        // one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConfirmPayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ConfirmPayDialogBinding)android.databinding.DataBindingUtil.<ConfirmPayDialogBinding>inflate(inflater, R.layout.dialog_fragment_confirm_pay, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ConfirmPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConfirmPayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root view is detached
        // and the caller must add it.
        return (ConfirmPayDialogBinding)android.databinding.DataBindingUtil.<ConfirmPayDialogBinding>inflate(inflater, R.layout.dialog_fragment_confirm_pay, null, false, bindingComponent);
    }
    @NonNull
    public static ConfirmPayDialogBinding bindView(@NonNull View view) {
        return bindView(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConfirmPayDialogBinding bindView(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from dialog_fragment_confirm_pay instead of inflating a
        // new one.
        return (ConfirmPayDialogBinding)bind(bindingComponent, view, R.layout.dialog_fragment_confirm_pay);
    }
}
