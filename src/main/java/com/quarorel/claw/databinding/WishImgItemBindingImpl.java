/*
 * Concrete binding for item_wish_img_layout. Its static table maps R.id.img_item and
 * R.id.img_delete to slots 1 and 2 of the array that mapBindings fills, while slot 0 holds the
 * root FrameLayout. The constructor casts those slots into the parent's fields, clears the root's
 * tag, records itself with setRootTag, and marks everything dirty. One dirty bit under
 * synchronized(this) tracks a pending rebind; executeBindings clears it and updates no view.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class WishImgItemBindingImpl extends WishImgItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_item, 1);
        sViewsWithIds.put(R.id.img_delete, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    public WishImgItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 sizes the array: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WishImgItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts as -1, so a binding is pending from construction. This
                // overwrites it with the single bit 1 before requestRebind schedules
                // executeBindings.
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
        // Returns true for any id; the value is not kept.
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
}
