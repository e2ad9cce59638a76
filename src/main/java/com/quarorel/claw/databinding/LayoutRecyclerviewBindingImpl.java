/*
 * Concrete binding for layout_recyclerview. The static table maps two view ids to slots 1 and 2 of
 * the array that mapBindings fills, with slot 0 being the root, and the private constructor hands
 * those slots to the parent's fields. One dirty bit is guarded by the object's own lock:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and executeBindings
 * clears it. setVariable stores nothing, and onFieldChange always returns false.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class LayoutRecyclerviewBindingImpl extends LayoutRecyclerviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.recycler_view lands in bindings[1] and becomes recyclerView, and
        // R.id.emptyView lands in bindings[2].
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.emptyView, 2);
    }
    private long mDirtyFlags = -1L;

    public LayoutRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quarorel.claw.widget.EmptyCustomView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        // refreshLayout is bindings[0], the root, so this clears the root's tag before setRootTag
        // links the binding to it.
        this.refreshLayout.setTag(null);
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
            // Zeroing the flags under the lock makes hasPendingBindings false afterwards. No view
            // is updated here.
            mDirtyFlags = 0;
        }
    }
}
