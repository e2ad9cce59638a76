/*
 * Builds the concrete binding for item_recharge_product_has_prize. It maps ten views, the root
 * included, into slots and hands them to the base constructor in parameter order. The constructor
 * marks a full rebind as pending. setVariable routes its single known id to setItem, which only
 * stores the item. executeBindings takes and clears the flags without writing to any view.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.models.rich.RechargeProductItem;

public class ItemRechargeProductHasPrizeBindingImpl extends ItemRechargeProductHasPrizeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is reserved for the root, so the
        // numbering starts at 1.
        sViewsWithIds.put(R.id.cl_coin, 1);
        sViewsWithIds.put(R.id.iv_coin, 2);
        sViewsWithIds.put(R.id.tv_purchase, 3);
        sViewsWithIds.put(R.id.ll_img_prize, 4);
        sViewsWithIds.put(R.id.img_prize, 5);
        sViewsWithIds.put(R.id.tv_prize_name, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.left_corner_icon, 8);
        sViewsWithIds.put(R.id.right_corner_icon, 9);
    }

    public ItemRechargeProductHasPrizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root in slot 0 plus the nine views with ids in slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemRechargeProductHasPrizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes to the base class as rootLayout. For example, prizeImage from
        // slot 5 is passed before coinIcon from slot 2, to match the parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (la.shanggou.live.widget.StrokeTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // The root's tag is cleared, and setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, replacing whatever was pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial all-ones state.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 13 is handled. Any other id returns false and changes nothing.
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
            // Copying and zeroing under one lock means no flag set by another thread is lost
            // between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
