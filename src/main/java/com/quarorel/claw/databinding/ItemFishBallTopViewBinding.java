/*
 * Binds the item_fish_ball_top_view layout, which has no model variable: the constructor maps
 * coin_big and balance_tv to the base-class fields and clears the root tag, and a binding pass
 * only resets dirtyFlags. Nothing here writes to the views, so their content comes from code that
 * uses the public fields.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarorel.claw.R;

public class ItemFishBallTopViewBinding extends FishBallTopBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and slots 1 and 2 are found by id, giving 3 slots for mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coin_big, 1);
        sViewsWithIds.put(R.id.balance_tv, 2);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    private long dirtyFlags = -1L;
    public ItemFishBallTopViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemFishBallTopViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to balanceText and slot 1 to coinImage, matching the base constructor's
        // order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                );

        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only dirty bit; it keeps hasPendingBindings true until the next pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Only the flags are cleared; there is no expression to evaluate.
            this.dirtyFlags = 0;
        }
    }
}
