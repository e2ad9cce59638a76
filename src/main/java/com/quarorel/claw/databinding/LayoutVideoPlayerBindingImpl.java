/*
 * Concrete binding for layout_video_player with a single view, the root FrameLayout, which becomes
 * playerContainer. It keeps one dirty bit under synchronized(this): invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings resets it to zero without
 * changing any view. setVariable returns true for every id and stores nothing, and onFieldChange
 * always returns false.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class LayoutVideoPlayerBindingImpl extends LayoutVideoPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed, because no view other than the root is captured.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public LayoutVideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of size 1 holds just the root, in bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the root's tag, then setRootTag records this binding on the root so it can be
        // found from the view later.
        this.playerContainer.setTag(null);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock ends the pending state that the constructor
            // started.
            mDirtyFlags = 0;
        }
    }
}
