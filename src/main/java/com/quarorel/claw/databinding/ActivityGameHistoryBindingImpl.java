/*
 * Concrete binding for activity_game_history. It maps a two-slot array, with the root LinearLayout
 * in slot 0 and the included recycler view binding in slot 1, and hands all binding work to that
 * included binding. mDirtyFlags uses 0x1 for a change reported by the included binding and 0x2 for
 * a full invalidation. executeBindings clears both and runs the included binding's pending
 * bindings.
 */
package com.quarorel.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class ActivityGameHistoryBindingImpl extends ActivityGameHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include is declared on the view in slot 0 and fills slot 1. No views are looked up
        // by id, so sViewsWithIds stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_recyclerview"},
            new int[] {1},
            new int[] {R.layout.layout_recyclerview});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityGameHistoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityGameHistoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, stands for the included binding, as the switch in onFieldChange
        // expects.
        super(bindingComponent, root, 1
            , (com.quarorel.claw.databinding.LayoutRecyclerviewBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the invalidation bit, then invalidates the included
                // layout so both rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        layoutRecyclerview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one has some.
        if (layoutRecyclerview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner to the included binding as well.
        layoutRecyclerview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLayoutRecyclerviewChanged((com.quarorel.claw.databinding.LayoutRecyclerviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLayoutRecyclerviewChanged(com.quarorel.claw.databinding.LayoutRecyclerviewBinding LayoutRecyclerview, int fieldId) {
        // Only field id 0 sets bit 0x1; other ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock, so changes after this point schedule another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutRecyclerview);
    }
}
