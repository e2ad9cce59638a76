/*
 * Builds the concrete binding for item_recharge_product by mapping the layout's views into a
 * seven-slot array and passing them to the base constructor. The constructor then marks a full
 * rebind as pending. setVariable sends the one id it knows to setItem, which stores the item
 * without setting any dirty bit. executeBindings takes and clears the pending flags and writes
 * nothing to the views.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.models.rich.RechargeProductItem;

public class ItemRechargeProductBindingImpl extends ItemRechargeProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each view id maps to its slot in the bindings array. Slot 0 is the root, so the
        // numbering starts at 1.
        sViewsWithIds.put(R.id.cl_coin, 1);
        sViewsWithIds.put(R.id.iv_coin, 2);
        sViewsWithIds.put(R.id.tv_purchase, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.left_corner_icon, 5);
        sViewsWithIds.put(R.id.right_corner_icon, 6);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemRechargeProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRechargeProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked, so onFieldChange is never
        // needed. Casts follow the base parameter order, not slot order. For example,
        // leftCornerIcon from slot 5 is passed before priceText from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (la.shanggou.live.widget.StrokeTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, the full-rebind bit, and then schedules a pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags start as all ones, so this is true until the first executeBindings clears
            // them.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 13 is accepted. Any other id returns false without side effects.
        if (13 == variableId) {
            setItem((RechargeProductItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable RechargeProductItem item) {
        this.item = item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a flag set by another thread after
            // this point waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
