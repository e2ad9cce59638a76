/*
 * Finds the views of fragment_recharge_content and keeps the dirty-flag state that rebinding
 * needs. mapBindings fills a 16-slot array: slot 0 is the root, and the id table gives slots 1 to
 * 15. The private constructor casts each slot into the matching superclass field. The root is the
 * NestedScrollView and lives in the nestedScrollView field. mDirtyFlags is set by invalidateAll,
 * read by hasPendingBindings and cleared by executeBindings under one lock.
 */
package com.quarorel.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarorel.claw.R;

public class FragmentRechargeContentBindingImpl extends FragmentRechargeContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id to slot. Field names differ from some ids: R.id.coupons in slot 5 becomes couponsTv,
        // and R.id.payment_alipay in slot 8 becomes paymentAlipayTv.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_balance, 1);
        sViewsWithIds.put(R.id.ll_balance, 2);
        sViewsWithIds.put(R.id.tv_balance, 3);
        sViewsWithIds.put(R.id.ll_coupons_remain, 4);
        sViewsWithIds.put(R.id.coupons, 5);
        sViewsWithIds.put(R.id.coupons_remain, 6);
        sViewsWithIds.put(R.id.cl_ali_pay, 7);
        sViewsWithIds.put(R.id.payment_alipay, 8);
        sViewsWithIds.put(R.id.view_ali_dash, 9);
        sViewsWithIds.put(R.id.cb_ali, 10);
        sViewsWithIds.put(R.id.cl_wechat_pay, 11);
        sViewsWithIds.put(R.id.payment_wechat, 12);
        sViewsWithIds.put(R.id.view_wechat_dash, 13);
        sViewsWithIds.put(R.id.cb_wechat, 14);
        sViewsWithIds.put(R.id.product_rv, 15);
    }
    private long mDirtyFlags = -1L;

    public FragmentRechargeContentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 covers the root in slot 0 plus the ids in slots 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRechargeContentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, and each index comes from
        // sViewsWithIds; slot 0, the root, becomes nestedScrollView.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v4.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            );
        // Clears the root's binding tag through nestedScrollView, which is the root view.
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag under the lock and schedules a rebind after releasing it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while the flags are nonzero, from construction or invalidateAll until
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False: localFieldCount is 0, so no observed field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen in one lock, so a flag set right after the reset
        // survives for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
