/*
 * Binds a product row. The root card view and two text views are found through their layout tags,
 * and three image views are found by id. The constructor collects them into six slots and
 * schedules a rebind. setProduct stores the product, raises flag 0x1 and requests a rebind.
 * invalidateAll raises flag 0x2. executeBindings clears the flags and, when either bit is set,
 * reads the product name and maker, formats the maker through a string resource and writes both
 * texts.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class PickRecyclerItemProductBindingImpl extends PickRecyclerItemProductBinding  {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Only the image views are mapped by id, to slots 3 to 5. mapBindings finds slot 0 (root)
        // and slots 1 and 2 (the text views) through layout tags, which the constructor later
        // clears.
        viewIdMap.put(R.id.iv_cover, 3);
        viewIdMap.put(R.id.iv_share, 4);
        viewIdMap.put(R.id.iv_like, 5);
    }
    // views
    @NonNull
    private final com.gallania.base.widget.FixedAspectRatioCardView mboundView0;

    /**
     * Bit 0x1 marks a product change and bit 0x2 a full invalidation. -1L starts with both set.
     */
    private long dirtyFlags = -1L;

    public PickRecyclerItemProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private PickRecyclerItemProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // The root card view is kept in a private field because the base class has no field for
        // it.
        this.mboundView0 = (com.gallania.base.widget.FixedAspectRatioCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.namerText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses 0x2 rather than 0x1, because bit 0 belongs to the product variable. A full
            // invalidation needs its own bit so both cases reach executeBindings.
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 13 is the binding id of the product variable
        if (13 == variableId) {
            // A variable of any other type than ProductBean throws ClassCastException here.
            setProduct((com.quarorel.pick.models.ProductBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.quarorel.pick.models.ProductBean Product) {
        this.mProduct = Product;
        synchronized(this) {
            // The flag is raised under the same lock that executeBindings uses to take and clear
            // the flags.
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(13) tells listeners that the product changed. requestRebind then
        // schedules executeBindings.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String productNamemProductAndroidStringNamePriceTotalFormat = null;
        java.lang.String productNameProductNamername2 = null;
        java.lang.String productNamemProductAndroidStringNamePriceTotalFormatNameText = null;
        com.quarorel.pick.models.ProductBean productNamemProduct = mProduct;

        // The mask 0x3 covers both bits, so either setProduct or invalidateAll recomputes the
        // texts. For example, flags 0x2 & 0x3 = 0x2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null product both strings stay null, and the null namer is still passed to
                // String.format.
                if (productNamemProduct != null) {
                    // read product.namer
                    productNameProductNamername2 = productNamemProduct.getNamer();
                    // read product.name
                    productNamemProductAndroidStringNamePriceTotalFormatNameText = productNamemProduct.getName();
                }


                // read String.format(namerText.getResources().getString(R.string.product_by),product.namer)
                productNamemProductAndroidStringNamePriceTotalFormat = java.lang.String.format(namerText.getResources().getString(R.string.product_by), productNameProductNamername2);
        }
        // The same mask as above. Texts are written only when a flag was set, and they are always
        // written together.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.namerText, productNamemProductAndroidStringNamePriceTotalFormat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productNamemProductAndroidStringNamePriceTotalFormatNameText);
        }
    }
}
