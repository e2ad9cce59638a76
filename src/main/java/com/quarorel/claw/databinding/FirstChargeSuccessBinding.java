/*
 * Binds a first-charge-success layout whose views are found by id and handed by position to
 * DialogFirstChargeSuccessBinding's constructor. It observes no fields and attaches no listeners.
 * As a result, the binding pass that the constructor's invalidateAll schedules only clears the
 * dirty flags.
 */
package com.quarorel.claw.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.quarorel.claw.R;

public class FirstChargeSuccessBinding extends DialogFirstChargeSuccessBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ten view ids to slots 1 to 10; slot 0, the root ConstraintLayout, is found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Starts as all ones; invalidateAll narrows it to the single full-rebind bit 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.flash_iv, 1);
        sViewsWithIds.put(R.id.iv_first_charge_success_top, 2);
        sViewsWithIds.put(R.id.fl_left_layout, 3);
        sViewsWithIds.put(R.id.prize_left_fl, 4);
        sViewsWithIds.put(R.id.st_purchaseCoin_tv, 5);
        sViewsWithIds.put(R.id.fl_right_layout, 6);
        sViewsWithIds.put(R.id.prize_right_fl, 7);
        sViewsWithIds.put(R.id.st_sendCoin_tv, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
        sViewsWithIds.put(R.id.btn_close, 10);
    }

    public FirstChargeSuccessBinding(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Eleven slots, 0 to 10, cover the root plus the ten views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FirstChargeSuccessBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0, and views are passed by position: slot 10 (btn_close) first,
        // slot 9 (btn_confirm) second, then slots 3, 6, 1, 2, 4, 7, 5 and 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (la.shanggou.live.widget.StrokeTextView) bindings[5]
            , (la.shanggou.live.widget.StrokeTextView) bindings[8]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag of the root, the one view located by tag; setRootTag then links this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
