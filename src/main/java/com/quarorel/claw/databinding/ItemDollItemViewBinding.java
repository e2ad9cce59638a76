/*
 * Concrete binding for item_doll_item_view that finds the doll image and the number text by id,
 * keeps the root FrameLayout, and passes the two views to DollItemBinding. It has no variables, so
 * its dirty-flag cycle only sets bit 0x1 in invalidateAll and clears it in executeBindings.
 */
package com.quarorel.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarorel.claw.R;

public class ItemDollItemViewBinding extends DollItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // doll_view takes slot 1 and num_tv slot 2; with the root at 0, that totals the 3 passed
        // to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.doll_view, 1);
        sViewsWithIds.put(R.id.num_tv, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ItemDollItemViewBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDollItemViewBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the parent constructor's order, image then text; 0 means no observed
        // fields.
        super(bindingComponent, root, 0
            , (la.shanggou.live.widget.FinalCircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have run, so this replaces the all-ones value with 0x1 and schedules
        // a rebind.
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
        // Returns true for any id and assigns nothing, since no variable is declared.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so hasPendingBindings reports false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
