/*
 * Concrete binding for fragment_express_info that owns two included bindings and keeps them in
 * step with itself. mapBindings fills a four-slot array: it creates the included bindings at slots
 * 1 and 2 from the include table and puts the RecyclerView at slot 3. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then on
 * both included ones. A refresh, a pending check or a new owner therefore reaches all three.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class FragmentExpressInfoBindingImpl extends FragmentExpressInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 4 is the slot count. setIncludes(0, ...) says both includes sit directly under the root
        // view at slot 0, and pairs each include tag with its slot (1, 2) and with the layout it
        // was inflated from.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_fragment_toolbar", "include_express_top"},
            new int[] {1, 2},
            new int[] {R.layout.include_fragment_toolbar, R.layout.include_express_top});
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is looked up by id, and it takes slot 3, after the two includes.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentExpressInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentExpressInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as localFieldCount, which the base class uses to size its table of observed
        // fields. The casts follow the slots set in the static block.
        super(bindingComponent, root, 2
            , (ToolbarFragmentBinding) bindings[1]
            , (IncludeExpressTopBinding) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag that the library used to identify this layout. setRootTag
        // then stores the binding on the root for DataBindingUtil.getBinding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is set here first, then each included binding is invalidated, so a full
            // refresh also reaches their views.
            mDirtyFlags = 0x1L;
        }
        toolbarInclude.invalidateAll();
        expressTopInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include with work pending counts as pending here, because its pass runs inside this
        // binding's executeBindings.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (expressTopInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding keeps its own lifecycle owner, so the owner given here is copied
        // to both after the base class stores it.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        expressTopInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so an invalidation arriving mid-pass sets
        // the flag again and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each included binding's pending pass now, inside this one, with
        // toolbarInclude first.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(expressTopInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
