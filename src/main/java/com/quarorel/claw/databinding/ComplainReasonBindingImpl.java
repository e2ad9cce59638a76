/*
 * Concrete binding for item_complain_reason that shows a GameComplainReason's reason text in its
 * TextView. setItem, directly or through setVariable with id 13, stores the item, sets dirty bit 0
 * and requests a rebind. executeBindings then copies the item reference and writes the reason text
 * when bit 0 or bit 1 is set. Bit 1 is set only by invalidateAll, which the constructor calls
 * once.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ComplainReasonBindingImpl extends ComplainReasonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, so mapBindings finds the root and the text view through the layout's
        // binding tags. That gives 2 slots, with the root at 0 and the text view at 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ComplainReasonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ComplainReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The text view's tag is cleared along with the root's because it was located by tag
        // rather than by id.
        this.reasonText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 1 rather than bit 0, so "rebind all" stays separate from "item changed".
            // The bind mask 0x3 reacts to either bit.
            mDirtyFlags = 0x2L;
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
        // Accepts only variable id 13. For any other id, it returns false and stores nothing.
        if (13 == variableId) {
            setItem((com.quarorel.claw.models.game.GameComplainReason) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.quarorel.claw.models.game.GameComplainReason item) {
        this.mItem = item;
        synchronized(this) {
            // ORs in bit 0 rather than assigning, so a pending invalidateAll bit is not lost. For
            // example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that the item changed before the rebind is requested.
        notifyPropertyChanged(13);
        super.requestRebind();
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
        // Reads the item after the flags are cleared. An item set during this pass sets bit 0
        // again and gets its own pass.
        com.quarorel.claw.models.game.GameComplainReason item = this.mItem;
        // Runs when either the item changed (0x1) or all bindings were invalidated (0x2). After
        // construction, flags are 0x2, so the first pass runs here.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item writes nothing, so the text view keeps whatever text it showed before.
            if (item != null) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.reasonText, item.getReason());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
