/*
 * Finds the views of fragment_prizes_status and keeps the dirty-flag state for rebinding.
 * mapBindings fills a 3-slot array: slot 0 is the root, and the id table puts rv_prizes in slot 1
 * and emptyView in slot 2. The root is the SmartRefreshLayout itself and goes into the
 * refreshLayout field, so this class needs no private field for the root. mDirtyFlags is set by
 * invalidateAll and cleared by executeBindings under one lock.
 */
package com.quarorel.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarorel.claw.R;

public class FragmentPrizesStatusBindingImpl extends FragmentPrizesStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The highest slot here is 2, which fits the array size of 3 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_prizes, 1);
        sViewsWithIds.put(R.id.emptyView, 2);
    }
    private long mDirtyFlags = -1L;

    public FragmentPrizesStatusBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPrizesStatusBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes refreshLayout, and each other cast follows its slot in
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.quarorel.claw.widget.EmptyCustomView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        // Clears the binding tag on the root through the refreshLayout field, because it is the
        // same view.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag under the lock, then schedules the rebind outside it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while flags are nonzero, from construction or invalidateAll until
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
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
            // Copies and zeroes the flags in one locked step, so a concurrent invalidateAll is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
