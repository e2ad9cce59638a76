/*
 * Concrete binding for the toolbar layout, holding view references and no data. The static block
 * maps four view ids to array slots 1 to 4. The constructor lets mapBindings fill a five-slot
 * array, passes the views to the superclass and tags the root. Dirty-flag handling has the same
 * shape as in bindings that carry variables, but executeBindings has nothing to write, so a rebind
 * only clears the mask.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class IncludeToolbarHdCenterBindingImpl extends IncludeToolbarHdCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings uses this table to place each view found by id at the given slot; for
        // example R.id.luck_bag_iv goes to slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_home_back_iv, 1);
        sViewsWithIds.put(R.id.title_center_iv, 2);
        sViewsWithIds.put(R.id.luck_bag_iv, 3);
        sViewsWithIds.put(R.id.luck_bag_tv, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public IncludeToolbarHdCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeToolbarHdCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the superclass parameter order: 1 is icHomeBackIv, 3 luckBagIv,
        // 4 luckBagTv, and 2 titleCenterIv.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is reset here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is this binding's only flag and means rebind all.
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
        // There is nothing to store; the method returns true for any id and keeps no value.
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
        // The mask is cleared under the lock so that hasPendingBindings turns false after the
        // pass; no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
