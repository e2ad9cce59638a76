/*
 * Fills the my-prizes binding's fields from the inflated layout and tracks pending rebinds with
 * one dirty flag. mapBindings builds a five-slot array from the static id map. The private
 * constructor casts slots 1 to 4 into the parent's fields and keeps slot 0 as the root, and
 * invalidateAll then requests the first rebind. Since the layout binds no expressions,
 * executeBindings only clears the flag under the lock.
 */
package com.quarorel.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class ActivityMyPrizesBinding2 extends ActivityMyPrizesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view ids without binding expressions, mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_board, 1);
        sViewsWithIds.put(R.id.tv_board, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityMyPrizesBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyPrizesBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tabLayout takes slot 3 while tvBoard takes slot 2; slot 3 must be a MainTabLayout and
        // slot 4 a ViewPager, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.quarorel.claw.widget.tab.MainTabLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.support.v4.view.ViewPager) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // True from construction until executeBindings runs, since the flag starts as all ones
            // and invalidateAll sets it to 0x1.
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
            // Taking and clearing the flags in one locked block keeps a concurrent invalidateAll
            // from being lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
