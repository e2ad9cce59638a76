/*
 * Backs FragmentBaseRecyclerViewBinding with a concrete way to find its views and track rebinds.
 * The constructor runs mapBindings over the root, passes the views it finds up to the base class,
 * and schedules a first rebind. dirtyFlags is guarded by this object's monitor: invalidateAll sets
 * it, hasPendingBindings tests it, and executeBindings clears it. No values are bound, so a rebind
 * only clears the flags.
 */
package com.quarorel.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarorel.claw.R;

public class BaseRecyclerViewBindingImpl extends FragmentBaseRecyclerViewBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;


    /**
     * Maps a view id to a slot in the array that mapBindings fills. Slot 0 is always the root, so
     * layout_list_container lands in bindings[1], recyclerView in bindings[2] and error_layout in
     * bindings[3].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_list_container, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.error_layout, 3);
    }

    // OnDirty Flag
    private long dirtyFlags = -1;

    public BaseRecyclerViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array length: the root plus the three ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BaseRecyclerViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // Slot order differs from parameter order: bindings[3] becomes errorLayout, and the root
        // in bindings[0] becomes refreshLayout.
        super(bindingComponent, root, 0
                , (com.quarorel.claw.widget.EmptyCustomView) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
                , (android.support.v7.widget.RecyclerView) bindings[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
        );

        // refreshLayout is the root view, so its marker tag is cleared before setRootTag attaches
        // this binding to it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * Stores nothing and returns true for any id.
     */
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
        // The flags are copied and zeroed under the lock, so a change made during this pass sets
        // fresh bits for the next pass. No expression here reads the copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
