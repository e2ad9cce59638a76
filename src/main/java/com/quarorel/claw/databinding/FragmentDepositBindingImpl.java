/*
 * Finds the fragment_deposit views through mapBindings, passes seven of them to
 * FragmentDepositBinding, and keeps the root ConstraintLayout itself. dirtyFlags is guarded by
 * this object's monitor: invalidateAll sets it, hasPendingBindings tests it, and executeBindings
 * clears it. The layout binds no values, so a rebind does nothing beyond clearing the flags.
 */
package com.quarorel.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarorel.claw.R;

public class FragmentDepositBindingImpl extends FragmentDepositBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;


    /**
     * Maps each id to a mapBindings slot. The root always takes slot 0, so these seven ids take
     * slots 1 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_deposit, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.bottom_bar_divide, 3);
        sViewsWithIds.put(R.id.cl_bottom_bar, 4);
        sViewsWithIds.put(R.id.cb_all_select, 5);
        sViewsWithIds.put(R.id.btn_exchange, 6);
        sViewsWithIds.put(R.id.btn_ship, 7);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout bottomBar2;

    // OnDirty Flag
    private long dirtyFlags = -1;

    public FragmentDepositBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentDepositBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // Slot 0, the root, is not passed up to the base class; it is kept in bottomBar2 below.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3]
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[7]
                , (android.widget.CheckBox) bindings[5]
                , (android.support.constraint.ConstraintLayout) bindings[4]
                , (com.quarorel.claw.widget.EmptyCustomView) bindings[2]
                , (android.support.v7.widget.RecyclerView) bindings[1]
        );

        this.bottomBar2 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's marker tag is cleared before setRootTag attaches this binding to it.
        this.bottomBar2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x1 replaces any earlier bits, and requestRebind is called only after the
            // lock is released.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, or from any later invalidateAll, until executeBindings next
            // runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id.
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
            // The flags are copied and cleared under the lock so that bits set during this pass
            // remain for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
