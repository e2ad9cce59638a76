/*
 * Binds a layout whose only mapped view is a root RelativeLayout, with no variables and no
 * observed fields. The constructor maps the view tree, clears the root's tag, records the binding
 * on the root and then marks the binding dirty. executeBindings only takes and clears the dirty
 * flags, because there is nothing to write to views. mDirtyFlags is the only mutable state, and
 * every access to it locks on the instance.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class DollDisplayViewBindingImpl extends DollDisplayViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with the
     * single 0x1 bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public DollDisplayViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 1 holds just the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DollDisplayViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (RelativeLayout) bindings[0];
        // After mapping, the root's tag is cleared; setRootTag then stores this binding on the
        // root so that bind can find it again.
        this.rootLayout.setTag(null);

        setRootTag(root);


        // Marking the binding dirty in the constructor makes the first frame run executeBindings
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the 0x1 from invalidateAll, counts as a pending rebind.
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
        // The constructor passes localFieldCount 0 to the superclass, so no field slot can report
        // a change here.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Because the flags are copied and zeroed under the lock, a flag set after this point
            // starts a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
