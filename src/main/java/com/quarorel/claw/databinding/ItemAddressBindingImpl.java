/*
 * Fills an address list row by writing an AddressItem's name, phone and full default address into
 * three TextViews under a RelativeLayout. setAddress or setVariable store the item, set bit 0x1
 * and request a rebind. executeBindings then takes and clears the mask under the lock, reads the
 * getters and writes the texts. Bit 0x2, set by invalidateAll, forces the same full write, as
 * happens on construction.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemAddressBindingImpl extends ItemAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 holds the root RelativeLayout and 1 to 3 the tagged TextViews; no view is
        // placed by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes defaultWholeAddressTv, 1 nameTv and 2 phoneTv, following the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags are no longer needed after mapping, so each is reset to null.
        this.defaultWholeAddressTv.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameTv.setTag(null);
        this.phoneTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit replaces the starting mask of all ones, so the first pass
                // writes every text.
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
        // Only id 13 is accepted and cast to AddressItem, so a value of another type throws
        // ClassCastException; any other id returns false.
        if (13 == variableId) {
            setAddress((com.quarorel.claw.models.AddressItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddress(@Nullable com.quarorel.claw.models.AddressItem Address) {
        // The field is written before the bit is raised, so a pass that sees 0x1 reads this item.
        this.address = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners property 13 changed, then schedules executeBindings.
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
        // Taking and clearing the mask in one locked step keeps a concurrent setAddress from
        // losing its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressPhone = null;
        java.lang.String addressName = null;
        // Held as a CharSequence so that whatever getDefaultWholeAdress returns reaches the
        // TextView unchanged.
        java.lang.CharSequence addressDefaultWholeAdress = null;
        com.quarorel.claw.models.AddressItem address = this.address;

        // Example: a mask of 0x3, from invalidateAll followed by setAddress, gives 0x3 & 0x3 = 3,
        // so the getters run; a null address leaves all three values null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (address != null) {
                    // read address.phone
                    addressPhone = address.getPhone();
                    // read address.defaultWholeAdress
                    addressDefaultWholeAdress = address.getDefaultWholeAdress();
                    // read address.name
                    addressName = address.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three texts are written together; a null address clears them.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.defaultWholeAddressTv, addressDefaultWholeAdress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, addressName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneTv, addressPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): null
    flag mapping end*/
}
