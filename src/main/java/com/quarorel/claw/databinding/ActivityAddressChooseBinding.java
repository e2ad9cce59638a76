/*
 * Declares the binding type for the activity_address_choose layout. It holds one included
 * sub-binding, titleBar, and offers static factories that either inflate the layout or attach to a
 * view tree that is already inflated. Every factory ends in DataBindingUtil with the same layout
 * id. Overloads that take no component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarorel.claw.R;

public abstract class ActivityAddressChooseBinding extends ViewDataBinding {
  @NonNull
  public final LayoutRecyclerviewBinding titleBar;

  protected ActivityAddressChooseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LayoutRecyclerviewBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Registers titleBar as a contained binding, making this binding its parent; it has to follow
    // the assignment above because it passes that field.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static ActivityAddressChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddressChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityAddressChooseBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_address_choose, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static ActivityAddressChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddressChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root with attachToRoot false leaves the inflated tree detached, so the caller must
    // add the returned root view to a parent itself.
    return (ActivityAddressChooseBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_address_choose, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityAddressChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddressChooseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityAddressChooseBinding)bind(bindingComponent, view, R.layout.activity_address_choose);
  }
}
