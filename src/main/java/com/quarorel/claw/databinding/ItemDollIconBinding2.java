/*
 * Concrete binding for item_doll_icon in which the root is itself the ImageView, so mapping needs
 * one slot and the root becomes icon. There are no variables or observed fields: invalidateAll
 * sets bit 0x1 and executeBindings clears it without writing to the view.
 */
package com.quarorel.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemDollIconBinding2 extends ItemDollIconBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    ;

    public ItemDollIconBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 1 with a null id table: slot 0 is the root, and there are no other views to find.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemDollIconBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        // Cleared before setRootTag runs on this same view, so the binding that setRootTag stores
        // is not erased.
        this.icon.setTag(null);
        setRootTag(root);
        // Field initializers have run by now, so the all-ones flag value becomes 0x1 and a rebind
        // is scheduled.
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
        // Returns true for any id and assigns nothing, since this layout declares no variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so there are no cases and every report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags ends the pending state; nothing in the view depends on them.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
