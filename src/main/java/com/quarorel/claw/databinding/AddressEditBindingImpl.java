/*
 * Ties one AddressItem to an address-editing form made of three EditText fields, a TextView and a
 * CheckBox under a LinearLayout root. The constructor locates the views, resets their tags and
 * marks everything dirty. setAddressItem or setVariable store the item and raise a dirty bit, then
 * request a rebind. That rebind reaches executeBindings, which takes and clears the bits, reads
 * the item's getters and writes the values into the views. mDirtyFlags is the state these calls
 * share, and it is only read or written under the object's own lock.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class AddressEditBindingImpl extends ActivityAddressEditBinding  {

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
    private final android.widget.LinearLayout rootLayout;

    public AddressEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array in which slot 0 is the root LinearLayout and slots 1
        // to 5 are the bound views; because sViewsWithIds is null, no view is placed by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddressEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable field is watched, which matches onFieldChange
        // returning false; the slot order passed here must follow the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[5]
            );
        // Once the array is built the binding tags are no longer needed, so each bound view's tag
        // is reset to null.
        this.nameEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneEdit.setTag(null);
        this.addressEdit.setTag(null);
        this.saveText.setTag(null);
        this.defaultCheckBox.setTag(null);
        // setRootTag records this binding on the root view so that the view can later be mapped
        // back to this binding.
        setRootTag(root);
        // Replaces the all-ones starting mask with the full-rebind bit, so the first pass writes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending 0x1, which loses nothing because
                // executeBindings treats 0x1 and 0x2 alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included layouts exist, so pending work means only a nonzero dirty mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted, and a value of another type throws ClassCastException; any other
        // id changes nothing and returns false.
        if (1 == variableId) {
            setAddressItem((com.quarorel.claw.models.AddressItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddressItem(@Nullable com.quarorel.claw.models.AddressItem AddressItem) {
        // The field is written before the bit is set under the lock, so a pass that later takes
        // the lock and sees 0x1 also sees this item.
        this.mAddressItem = AddressItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told property 1 changed, then requestRebind schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the mask in one locked step means a setter that runs during this
        // pass raises its bit on the fresh mask and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the item is null: null texts and an
        // unchecked box.
        boolean addressItemIsDefault = false;
        java.lang.String addressItemAddress = null;
        com.quarorel.claw.models.AddressItem addressItem = mAddressItem;
        java.lang.String addressItemName = null;
        java.lang.String addressItemPhone = null;
        java.lang.String addressItemSelectableAddress = null;

        // Example: after setAddressItem on a bound form the mask is 0x1, and 0x1 & 0x3 = 1, so the
        // getters are read; with a mask of 0 both blocks are skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (addressItem != null) {
                    // read addressItem.name
                    addressItemName = addressItem.getName();
                    // read addressItem.selectableAddress
                    addressItemSelectableAddress = addressItem.getSelectableAddress();
                    // read addressItem.phone
                    addressItemPhone = addressItem.getPhone();
                    // read addressItem.isDefault
                    addressItemIsDefault = addressItem.isDefault();
                    // read addressItem.address
                    addressItemAddress = addressItem.getAddress();
                }
        }
        // Each view is written from one of the values read above, so a null item clears the whole
        // form.
        if ((dirtyFlags & 0x3L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, addressItemAddress);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, addressItemPhone);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.addressEdit, addressItemName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.saveText, addressItemSelectableAddress);
                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.defaultCheckBox, addressItemIsDefault);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addressItem
        flag 1 (0x2L): null
    flag mapping end*/
}
