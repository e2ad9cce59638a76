/*
 * Declares the view handles for the activity_address_manager layout: a RecyclerView and a title
 * TextView, each stored once in a final field by the constructor. The static inflate overloads
 * supply the default DataBindingComponent when none is given and pass everything to
 * DataBindingUtil with this layout id. The bindView overloads attach to a view tree that was
 * already inflated. No bindable variables are declared, so nothing here fills the views; callers
 * use the public fields.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quarorel.claw.R;

public abstract class ActivityAddressManagerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView addressList;
    @NonNull
    public final TextView titleText;

    /**
     * The views are passed in already found, and the int is handed to ViewDataBinding unchanged.
     */
    protected ActivityAddressManagerBinding(DataBindingComponent component, View root, int id, TextView titleText, RecyclerView addressList) {
        super(component, root, id);
        this.titleText = titleText;
        this.addressList = addressList;
    }


    @NonNull
    public static ActivityAddressManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the process-wide default component so that this call acts like the four-argument
        // form.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddressManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAddressManagerBinding>inflate(inflater, R.layout.activity_address_manager, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ActivityAddressManagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddressManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
        // container.
        return android.databinding.DataBindingUtil.<ActivityAddressManagerBinding>inflate(inflater, R.layout.activity_address_manager, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityAddressManagerBinding bindView(@NonNull View root) {
        return bindView(root, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddressManagerBinding bindView(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only when root was inflated from activity_address_manager.
        return (ActivityAddressManagerBinding) bind(bindingComponent, root, R.layout.activity_address_manager);
    }
}
