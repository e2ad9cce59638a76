/*
 * Typed view holder for the activity_account_safety layout. It exposes a frame, three
 * CustomItemView rows and a title TextView as public final fields. Static factories either inflate
 * that layout or wrap a view already inflated from it, and every factory ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with the same layout id. The overloads that take
 * no component pass DataBindingUtil.getDefaultComponent(). No bindable variables are declared, so
 * the class only gives typed access to the views.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quarorel.claw.R;

import la.shanggou.live.widget.CustomItemView;

public abstract class AccountSafetyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CustomItemView itemOne;

  @NonNull
  public final CustomItemView itemTwo;

  @NonNull
  public final CustomItemView itemThree;

  @NonNull
  public final TextView titleText;

  /**
   * A subclass passes in views it has already found in the inflated tree. The fields are assigned
   * once here and never change, so callers may keep references to them for the life of the
   * binding.
   */
  protected AccountSafetyBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, FrameLayout frameLayout, CustomItemView itemOne,
      CustomItemView itemTwo, CustomItemView itemThree, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.frameLayout = frameLayout;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.titleText = titleText;
  }

  @NonNull
  public static AccountSafetyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the inflated layout is added to root. With a null
   * root, no parent layout params are applied to the layout's top view.
   */
  @NonNull
  public static AccountSafetyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AccountSafetyBinding>inflate(inflater, R.layout.activity_account_safety, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static AccountSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AccountSafetyBinding>inflate(inflater, R.layout.activity_account_safety, null, false, bindingComponent);
  }

  @NonNull
  public static AccountSafetyBinding bindTo(@NonNull View view) {
    return bindTo(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind resolves the binding for view by this layout id, and the cast assumes the result belongs
   * to activity_account_safety.
   */
  @NonNull
  public static AccountSafetyBinding bindTo(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AccountSafetyBinding)bind(bindingComponent, view, R.layout.activity_account_safety);
  }
}
