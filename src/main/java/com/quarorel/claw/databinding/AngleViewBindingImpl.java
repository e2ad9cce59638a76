/*
 * Builds the angle_view binding from several root views at once. mapBindings fills a two-slot
 * array from the roots, and the icon and text become the parent's fields. The roots are then
 * tagged with this binding. No variables are observed, so a rebind only clears a dirty flag.
 */
package com.quarorel.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class AngleViewBindingImpl extends AngleViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is used, and both slots are filled from the roots themselves.
        sViewsWithIds = null;
    }

    public AngleViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private AngleViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the binding's root view for the base class.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags used during mapping on both views.
        this.angleIcon.setTag(null);
        this.angleText.setTag(null);
        // Tags every root, not just the first, so that any of them leads back to this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit set here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
