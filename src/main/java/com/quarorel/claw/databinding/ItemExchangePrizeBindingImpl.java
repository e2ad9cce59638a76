/*
 * Looks up the nine views of an exchange-prize item and hands them to the superclass. Nothing in
 * it writes to any view. One dirty bit, 0x1, is set by invalidateAll and cleared by
 * executeBindings under the object lock, and hasPendingBindings reports it. Because no variables
 * or observable fields exist, the binding pass does nothing except clear that bit.
 */
package com.quarorel.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.quarorel.claw.R;

public class ItemExchangePrizeBindingImpl extends ItemExchangePrizeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The ids fill slots 1–9. Slot 0 is the root RelativeLayout, which is found through its
        // tag and untagged in the constructor.
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.img_num, 3);
        sViewsWithIds.put(R.id.num_tv, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
        sViewsWithIds.put(R.id.coin, 7);
        sViewsWithIds.put(R.id.img_coin, 8);
        sViewsWithIds.put(R.id.line_view, 9);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ItemExchangePrizeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size, covering slots 0–9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemExchangePrizeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. For example, slot 2 (R.id.img) becomes
        // prizeImage and slot 7 (R.id.coin) becomes coinText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because invalidation is the only change this binding
                // tracks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This reports true from construction until the first executeBindings clears the bit.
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
        // There are no cases because no observable fields were registered (count 0).
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only the flags are cleared, since no view depends on a variable here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
