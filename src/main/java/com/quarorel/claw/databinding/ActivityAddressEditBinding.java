/*
 * Typed data-binding holder for the activity_address_edit layout. It keeps final references to
 * five views and one bindable address variable. Its static inflate and bind methods produce an
 * instance either from the layout or from a view that is already inflated. A concrete subclass
 * supplies setAddressItem and the binding logic, while callers use the public view fields directly
 * and read the item back with getAddressItem.
 */
package com.quarorel.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarorel.claw.R;

/**
 * Address edit screen: the name, phone and address fields, the picked region and the default flag.
 */
public abstract class ActivityAddressEditBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText addressEdit;

    @NonNull
    public final android.widget.EditText nameEdit;

    @NonNull
    public final android.widget.EditText phoneEdit;

    @NonNull
    public final android.widget.TextView saveText;

    @NonNull
    public final android.widget.CheckBox defaultCheckBox;

    /**
     * This is the address model that the layout expressions read; it is protected so the concrete
     * subclass can assign it, and it is null until something does.
     */
    @Bindable
    protected com.quarorel.claw.models.AddressItem mAddressItem;

    /**
     * The views arrive already located by the subclass, so this constructor only stores them after
     * handing root and localFieldCount to ViewDataBinding.
     */
    protected ActivityAddressEditBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.EditText addressEdit
        , android.widget.EditText nameEdit
        , android.widget.EditText phoneEdit
        , android.widget.TextView saveText
        , android.widget.CheckBox defaultCheckBox
        ) {
        super(bindingComponent, root, localFieldCount);
        this.addressEdit = addressEdit;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.saveText = saveText;
        this.defaultCheckBox = defaultCheckBox;
    }

    public abstract void setAddressItem(@Nullable com.quarorel.claw.models.AddressItem addressItem);

    @Nullable
    public com.quarorel.claw.models.AddressItem getAddressItem() {
        return mAddressItem;
    }

    /**
     * Delegates with the library's default DataBindingComponent, so custom adapters are used only
     * when the four-argument form is called with one.
     */
    @NonNull
    public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAddressEditBinding>inflate(inflater, R.layout.activity_address_edit, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and with attachToRoot false, so the caller must add
     * binding.getRoot() to a view tree itself.
     */
    @NonNull
    public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAddressEditBinding>inflate(inflater, R.layout.activity_address_edit, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityAddressEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the view having been inflated from activity_address_edit, whose
        // layout id is what the library's bind receives.
        return (ActivityAddressEditBinding) bind(bindingComponent, view, R.layout.activity_address_edit);
    }
}
