/*
 * Binds the week prize dialog layout: a ConstraintLayout root and five views found by id, with no
 * variables and no observed fields. The constructor maps the tree into six slots and hands the
 * five views to the superclass in its field order. It then clears the root's tag, records the
 * binding on the root and marks the binding dirty. executeBindings only takes and clears
 * mDirtyFlags, and every access to that field locks on the instance.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.quarorel.claw.R;

import la.shanggou.live.widget.StrokeTextView;

public class WeekPrizeSuccessBindingImpl extends WeekPrizeSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 1 to 5, and the root takes slot 0.
        sViewsWithIds.put(R.id.week_flash_iv, 1);
        sViewsWithIds.put(R.id.week_iv_first_charge_success_top, 2);
        sViewsWithIds.put(R.id.st_purchaseCoin_tv, 3);
        sViewsWithIds.put(R.id.btn_week_confirm, 4);
        sViewsWithIds.put(R.id.btn_week_close, 5);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public WeekPrizeSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots hold the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WeekPrizeSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: 5 (btn_week_close) becomes btnWeekClose, 4 (btn_week_confirm) becomes
        // btnWeekConfirm, 3 (st_purchaseCoin_tv) becomes stPurchaseCoinTv, 1 (week_flash_iv)
        // becomes weekFlashIv, and 2 becomes weekIvFirstChargeSuccessTop.
        super(bindingComponent, root, 0, (ImageButton) bindings[5], (ImageButton) bindings[4], (StrokeTextView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag after mapping lets setRootTag store this binding on the root for a
        // later lookup.
        this.rootLayout.setTag(null);

        setRootTag(root);


        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lone 0x1 bit keeps hasPendingBindings true until the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }


        return false;

    }

    @Override
    public boolean setVariable(@NonNull int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field slots exist, because the constructor passes localFieldCount 0.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock ensures that a flag set afterward
            // starts a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
