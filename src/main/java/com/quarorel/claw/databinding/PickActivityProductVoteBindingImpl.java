/*
 * Binds the product vote layout. The refresh layout is the root in slot 0, and four children are
 * mapped by id into slots 1 to 4. The public constructor collects them with mapBindings. The
 * private constructor passes them in the superclass argument order. The layout has no variables,
 * so the dirty-flag methods only mark, test and clear one pending rebind.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class PickActivityProductVoteBindingImpl extends PickActivityProductVoteBinding  {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Ids fill slots 1 to 4 and slot 0 is the root, so the array size below is 5.
        viewIdMap.put(R.id.rv_product_vote, 1);
        viewIdMap.put(R.id.view_empty, 2);
        viewIdMap.put(R.id.ll_bottom_bar, 3);
        viewIdMap.put(R.id.view_bottom_bar_divider, 4);
    }

    /**
     * -1L sets all bits, so the binding counts as pending until executeBindings first runs.
     */
    private long dirtyFlags = -1L;

    public PickActivityProductVoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private PickActivityProductVoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parameters, for example bottomBarLayout takes slot 3
        // (ll_bottom_bar) and refreshLayout takes slot 0, the root.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
                , (android.support.v7.widget.RecyclerView) bindings[1]
                , (android.view.View) bindings[4]
                , (com.quarorel.claw.widget.EmptyCustomView) bindings[2]
        );
        // The root tag used for lookup is cleared, then setRootTag tags the root with this
        // binding.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag, since no variable claims a bit.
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
        // The flags are read and reset under the lock. No view is changed afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
