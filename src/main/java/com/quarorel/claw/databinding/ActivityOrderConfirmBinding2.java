/*
 * Builds the order-confirmation binding from an inflated layout. mapBindings collects the root and
 * thirteen named views into fourteen slots, and the private constructor casts them into the
 * parent's fields. After storing the root and tagging it, invalidateAll sets the single dirty flag
 * and requests a rebind. The layout has no variables or bound expressions, so executeBindings only
 * consumes the flag under the lock, which makes hasPendingBindings report false afterwards.
 */
package com.quarorel.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class ActivityOrderConfirmBinding2 extends ActivityOrderConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view ids without binding expressions, mapped to their index in the bindings array
    static {
        // Slots run 1 to 13 with slot 0 kept for the root, so the array size passed to mapBindings
        // is 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.address_layout, 1);
        sViewsWithIds.put(R.id.name_title, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.number, 4);
        sViewsWithIds.put(R.id.address_title, 5);
        sViewsWithIds.put(R.id.address, 6);
        sViewsWithIds.put(R.id.view5, 7);
        sViewsWithIds.put(R.id.layout_content, 8);
        sViewsWithIds.put(R.id.etd_content, 9);
        sViewsWithIds.put(R.id.order_tips, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.ship_count, 12);
        sViewsWithIds.put(R.id.ship, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityOrderConfirmBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityOrderConfirmBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parent parameter order, not slot order: addressView gets slot 6 (id
        // address), addressLayout slot 1, shipButton slot 13 (id ship), and the two dividers slots
        // 11 and 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x1 outright, replacing the all-ones starting value.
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
            // There are no expressions to apply, so consuming the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
