/*
 * Concrete binding for activity_test. On construction it walks the inflated view tree once and
 * fills a five-slot array with the root, the included toolbar binding and three id-tagged views,
 * which it hands to the parent class. A dirty-flag word records pending work: invalidateAll and
 * toolbar changes set bits, requestRebind schedules a pass, and executeBindings clears the flags
 * and forwards execution to the toolbar. The flags are read and written under this object's
 * monitor.
 */
package com.quarorel.claw.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class ActivityTestBindingImpl extends ActivityTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The five slots match the count given to mapBindings. The layout in slot 0, the root
        // LinearLayout, holds one include whose binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"include_toolbar_hd_center"}
            , new int[] {1}
            , new int[] {com.quarorel.claw.R.layout.include_toolbar_hd_center});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, so recycler_view is read back as
        // bindings[3].
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTestBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor, so the views already exist when the
        // superclass stores them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTestBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, id 0, which onFieldChange routes to
        // the toolbar.
        super(bindingComponent, root, 1
            , (com.quarorel.claw.widget.EmptyCustomView) bindings[4]
            , (com.quarorel.claw.databinding.IncludeToolbarHdCenterBinding) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was used to locate the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, separate from the 0x1 bit that a toolbar
                // change sets.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own flags, so it is invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value, because this class has no bindable
        // variable to receive it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that the included binding observes with the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.quarorel.claw.databinding.IncludeToolbarHdCenterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.quarorel.claw.databinding.IncludeToolbarHdCenterBinding Toolbar, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs the bit in rather than assigning it, so an earlier full invalidation
                    // (0x2) is kept.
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
            // Copying and clearing under the lock means flags set after this point stay for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
