/*
 * Abstract binding for the item_address layout, with three TextViews and one AddressItem variable
 * named address. The @Bindable field is written by the subclass's setAddress, which also starts a
 * rebind, and getAddress returns it as stored. Every static inflate and bindTo overload resolves
 * to DataBindingUtil or bind with R.layout.item_address. Where no DataBindingComponent is given,
 * the overload fills in the default one.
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
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.models.AddressItem;

public abstract class ItemAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView defaultWholeAddressTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  @Bindable
  protected AddressItem address;

  protected ItemAddressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView defaultWholeAddressTv, TextView nameTv, TextView phoneTv) {
    super(bindingComponent, root, localFieldCount);
    this.defaultWholeAddressTv = defaultWholeAddressTv;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
  }

  /**
   * ItemAddressBindingImpl stores the value, raises a dirty bit and requests a rebind; null is
   * accepted and leaves the three texts empty.
   */
  public abstract void setAddress(@Nullable AddressItem address);

  @Nullable
  public AddressItem getAddress() {
    // Null until setAddress has run, or after a null has been set.
    return address;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
    // When attachToParent is false the view is not added to root, which only supplies layout
    // parameters.
    return (ItemAddressBinding)DataBindingUtil.<ItemAddressBinding>inflate(inflater, R.layout.item_address, root, attachToParent, bindingComponent);
  }

  @Nullable
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached: no parent and no attachment.
    return (ItemAddressBinding)DataBindingUtil.<ItemAddressBinding>inflate(inflater, R.layout.item_address, null, false, bindingComponent);
  }

  @NonNull
  public static ItemAddressBinding bindTo(@NonNull View view) {
    return bindTo(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddressBinding bindTo(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when view is the root of an inflated item_address layout.
    return (ItemAddressBinding)bind(bindingComponent, view, R.layout.item_address);
  }
}
