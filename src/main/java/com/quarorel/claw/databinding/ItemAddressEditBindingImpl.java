/*
 * Fills an editable address row from an AddressItem, writing name, phone and full address texts
 * and the default CheckBox state. The edit and delete TextViews are located by id and receive no
 * data. setAddress or setVariable store the item, raise bit 0x1 and request a rebind.
 * executeBindings then takes and clears the mask under the lock and writes the four bound views,
 * while bit 0x2 from invalidateAll forces the same full write.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class ItemAddressEditBindingImpl extends ItemAddressEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The edit and delete views go into slots 5 and 6 through this id table, and nothing in
        // executeBindings writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_tv, 5);
        sViewsWithIds.put(R.id.delete_tv, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemAddressEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 holds the root LinearLayout, 1 to 4 the tagged data views and 5 to 6 the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAddressEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the superclass order: 3 wholeAddressTv, 4 defaultCheckBox, 6
        // deleteTv, 5 editTv, 1 nameTv and 2 phoneTv.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are reset on the root and the four data-bound views only; deleteTv and editTv are
        // left as they are.
        this.wholeAddressTv.setTag(null);
        this.defaultCheckBox.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameTv.setTag(null);
        this.phoneTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit replaces the all-ones starting mask so the first pass writes
                // every bound view.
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
        // Only id 13 is accepted, and a value of another type throws ClassCastException; other ids
        // return false without any change.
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
        // The field is written before the bit is raised so that a pass seeing 0x1 reads the new
        // item.
        this.address = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners learn property 13 changed, then executeBindings is scheduled.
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
        // Taking and clearing the mask together means a setter that runs mid-pass raises its bit
        // on the fresh mask.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views for a null address: empty texts and an unchecked box.
        boolean addressIsDefault = false;
        java.lang.String addressWholeAddress = null;
        java.lang.String addressPhone = null;
        com.quarorel.claw.models.AddressItem address = this.address;
        java.lang.String addressName = null;

        // Example: a mask of 0x1 after setAddress gives 0x1 & 0x3 = 1, so all four getters run; a
        // mask of 0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                if (address != null) {
                    // read address.phone
                    addressPhone = address.getPhone();
                    // read address.isDefault
                    addressIsDefault = address.isDefault();
                    // read address.wholeAddress
                    addressWholeAddress = address.getWholeAddress();
                    // read address.name
                    addressName = address.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.wholeAddressTv, addressWholeAddress);
            // The box is set from isDefault, so unchecking it by hand is overwritten on the next
            // pass.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.defaultCheckBox, addressIsDefault);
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
