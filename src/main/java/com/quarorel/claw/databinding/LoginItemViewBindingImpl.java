/*
 * Binds a layout whose top level is a set of sibling views rather than one root, so it takes an
 * array of roots. No id map is used, so mapBindings finds the two views through their layout tags
 * and puts them in slots 0 and 1. The first root serves as the base binding's root view. The
 * layout declares no variables, so the flag methods only record whether a rebind is pending and
 * executeBindings just clears them.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class LoginItemViewBindingImpl extends LoginItemViewBinding  {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    private long dirtyFlags = -1L;

    public LoginItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private LoginItemViewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] becomes the single root view kept by the base class. The button comes from slot
        // 0 and the title from slot 1.
        super(bindingComponent, root[0], 0
                , (la.shanggou.live.widget.AnimationImageButton) bindings[0]
                , (android.widget.TextView) bindings[1]
        );

        // The lookup tags are cleared once the views are found. setRootTag then tags every root in
        // the array with this binding.
        this.animationButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag here, because no variable claims a bit of its own.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing anything, since this binding declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and reset under the lock, and no view is written afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
