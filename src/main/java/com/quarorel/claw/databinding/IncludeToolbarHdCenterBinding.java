/*
 * Abstract typed holder for the include_toolbar_hd_center layout, exposing three ImageViews and a
 * TextView as final fields. Its static factories either inflate that layout or attach to a view
 * that already exists. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.include_toolbar_hd_center, and both bindTo overloads end in bind with the same id.
 * Overloads that take no DataBindingComponent pass DataBindingUtil.getDefaultComponent(). Each
 * factory casts the binding produced for the layout to this type.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.quarorel.claw.R;

public abstract class IncludeToolbarHdCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icHomeBackIv;

  @NonNull
  public final ImageView luckBagIv;

  @NonNull
  public final TextView luckBagTv;

  @NonNull
  public final ImageView titleCenterIv;

  /**
   * The subclass locates the views and passes them in; this constructor only stores them and hands
   * localFieldCount to the superclass.
   */
  protected IncludeToolbarHdCenterBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView icHomeBackIv, ImageView luckBagIv, TextView luckBagTv,
      ImageView titleCenterIv) {
    super(bindingComponent, root, localFieldCount);
    this.icHomeBackIv = icHomeBackIv;
    this.luckBagIv = luckBagIv;
    this.luckBagTv = luckBagTv;
    this.titleCenterIv = titleCenterIv;
  }

  @NonNull
  public static IncludeToolbarHdCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeToolbarHdCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToParent is false, LayoutInflater uses root only for layout parameters and does
    // not add the view to it.
    return (IncludeToolbarHdCenterBinding)DataBindingUtil.<IncludeToolbarHdCenterBinding>inflate(inflater, R.layout.include_toolbar_hd_center, root, attachToParent, bindingComponent);
  }

  @Nullable
  public static IncludeToolbarHdCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeToolbarHdCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the view is inflated detached and without parent layout
    // parameters.
    return (IncludeToolbarHdCenterBinding)DataBindingUtil.<IncludeToolbarHdCenterBinding>inflate(inflater, R.layout.include_toolbar_hd_center, null, false, bindingComponent);
  }

  @NonNull
  public static IncludeToolbarHdCenterBinding bindTo(@NonNull View view) {
    return bindTo(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeToolbarHdCenterBinding bindTo(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when view is the root of an inflated include_toolbar_hd_center layout.
    return (IncludeToolbarHdCenterBinding)bind(bindingComponent, view, R.layout.include_toolbar_hd_center);
  }
}
