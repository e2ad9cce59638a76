/*
 * Finds the fragment_display_share views through mapBindings, passes four of them to
 * FragmentDisplayShareBinding, and keeps the root FrameLayout. dirtyFlags is guarded by this
 * object's monitor: invalidateAll sets it, hasPendingBindings tests it, and executeBindings clears
 * it. No values are bound, so a rebind only clears the flags.
 */
package com.quarorel.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarorel.claw.R;

public class FragmentDisplayShareBindingImpl extends FragmentDisplayShareBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;


    /**
     * Maps each id to its mapBindings slot. The root takes slot 0, so ns_display gets 1,
     * tv_display_num 2, rlv_display 3 and share_bottom 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ns_display, 1);
        sViewsWithIds.put(R.id.tv_display_num, 2);
        sViewsWithIds.put(R.id.rlv_display, 3);
        sViewsWithIds.put(R.id.share_bottom, 4);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    // OnDirty Flag
    private long dirtyFlags = -1;

    public FragmentDisplayShareBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentDisplayShareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // The root in slot 0 is not passed up; it is stored in rootLayout below.
        super(bindingComponent, root, 0
                , (android.support.v4.widget.NestedScrollView) bindings[1]
                , (android.support.v7.widget.RecyclerView) bindings[3]
                , (com.quarorel.claw.share.ShareBottomView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );

        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's marker tag is cleared before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x1 replaces any earlier bits; requestRebind runs outside the lock.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
            // The flags are copied and zeroed under the lock so that bits set during this pass
            // carry over to the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
