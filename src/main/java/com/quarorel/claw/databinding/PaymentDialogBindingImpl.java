/*
 * Fills in the payment dialog from two variables, a PaymentDialog presenter and a PaymentInfo:
 * each setter stores its value, sets its dirty bit and schedules a rebind, and executeBindings
 * then writes the title text and wires the two row taps and the confirm button to presenter
 * methods. Views in binding slots 3 to 8 are found by id and handed to the base class, while slots
 * 0 to 2 are kept here.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class PaymentDialogBindingImpl extends PaymentDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slot indexes 3 to 8, matching the casts in the private constructor; slots 0
        // to 2 are the views with bound expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alipay_check, 3);
        sViewsWithIds.put(R.id.alipay_text, 4);
        sViewsWithIds.put(R.id.balance_layout, 5);
        sViewsWithIds.put(R.id.balance_check, 6);
        sViewsWithIds.put(R.id.balance_text, 7);
        sViewsWithIds.put(R.id.confirm_button, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public PaymentDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 2 for the root, the title text and one tappable row, 3 to 8 for the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PaymentDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the invalidate-all bit; executeBindings tests the mask 0x7, so this bit alone
            // redoes every binding.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 selects the presenter and 11 the payment info; any other id returns false so the
        // caller knows it was not taken.
        if (20 == variableId) {
            setPresenter((com.quarorel.claw.ui.dialog.payment.PaymentDialog) variable);
        }
        else if (11 == variableId) {
            setPaymentInfo((com.quarorel.claw.models.PaymentInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.quarorel.claw.ui.dialog.payment.PaymentDialog presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged announces id 20 to registered callbacks, then requestRebind
        // schedules executeBindings instead of running it now.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setPaymentInfo(@Nullable com.quarorel.claw.models.PaymentInfo paymentInfo) {
        this.mPaymentInfo = paymentInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarorel.claw.ui.dialog.payment.PaymentDialog presenter = this.mPresenter;
        com.quarorel.claw.models.PaymentInfo paymentInfo = this.mPaymentInfo;
        // Any of the three bits rebinds everything; for example setPaymentInfo alone gives 0x2,
        // and 0x2 & 0x7 is non-zero, so the listeners are also reset from the current presenter.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null PaymentInfo leaves the title text as it was rather than clearing it.
            if (paymentInfo != null) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, paymentInfo.getTitle());
            }
            // With no presenter each listener is removed by passing null; otherwise mboundView2
            // calls selectWeiXin, balanceLayout calls selectAliPay and confirmButton calls
            // onPayStarted on the presenter captured in this pass.
            this.mboundView2.setOnClickListener(presenter == null ? null : v -> presenter.selectWeiXin());
            this.balanceLayout.setOnClickListener(presenter == null ? null : v -> presenter.selectAliPay());
            this.confirmButton.setOnClickListener(presenter == null ? null : v -> presenter.onPayStarted());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): paymentInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
