/*
 * Abstract binding for the item_address_edit layout. It exposes five TextViews and a CheckBox,
 * plus an AddressItem variable named address. The subclass's setAddress writes the @Bindable field
 * and starts a rebind, and getAddress returns it as stored. Every static inflate and bindTo
 * overload resolves to DataBindingUtil or bind with R.layout.item_address_edit. Where no
 * DataBindingComponent is given, the overload fills in the default one.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.models.AddressItem;

public abstract class ItemAddressEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView wholeAddressTv;

  @NonNull
  public final CheckBox defaultCheckBox;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  /**
   * Listeners are notified about this property each time the subclass's setAddress stores a value.
   */
  @Bindable
  protected AddressItem address;

  /**
   * The views arrive already located; the parameter order is the order the subclass must follow
   * when reading its slot array.
   */
  protected ItemAddressEditBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView wholeAddressTv, CheckBox defaultCheckBox, TextView deleteTv,
      TextView editTv, TextView nameTv, TextView phoneTv) {
    super(bindingComponent, root, localFieldCount);
    this.wholeAddressTv = wholeAddressTv;
    this.defaultCheckBox = defaultCheckBox;
    this.deleteTv = deleteTv;
    this.editTv = editTv;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
  }

  /**
   * In ItemAddressEditBindingImpl a null address leaves the texts empty and the box unchecked.
   */
  public abstract void setAddress(@Nullable AddressItem address);

  @Nullable
  public AddressItem getAddress() {
    // Null until setAddress has run, or after a null has been set.
    return address;
  }

  @NonNull
  public static ItemAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToParent is false the view is not added to root, which only supplies layout
    // parameters.
    return (ItemAddressEditBinding)DataBindingUtil.<ItemAddressEditBinding>inflate(inflater, R.layout.item_address_edit, root, attachToParent, bindingComponent);
  }

  @Nullable
  public static ItemAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached: no parent and no attachment.
    return (ItemAddressEditBinding)DataBindingUtil.<ItemAddressEditBinding>inflate(inflater, R.layout.item_address_edit, null, false, bindingComponent);
  }

  @NonNull
  public static ItemAddressEditBinding bindTo(@NonNull View view) {
    return bindTo(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddressEditBinding bindTo(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when view is the root of an inflated item_address_edit layout.
    return (ItemAddressEditBinding)bind(bindingComponent, view, R.layout.item_address_edit);
  }
}
