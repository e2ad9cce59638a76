/*
 * Gives typed access to four views of the activity_rechage layout. The binding is created either
 * by inflating that layout or by attaching to a view already inflated from it. Every inflate
 * overload ends in DataBindingUtil.inflate with the same layout id, and both bindView overloads
 * end in ViewDataBinding.bind with that id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quarorel.claw.R;

public abstract class RechargeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView serverBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The subclass passes in the views it found in the inflated tree. The fields are final, so each
   * stays fixed for the life of the binding and is not looked up again.
   */
  protected RechargeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView serverBtn, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.serverBtn = serverBtn;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (RechargeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_rechage, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the root element's layout attributes have no container to resolve
    // against until the caller adds the view somewhere.
    return (RechargeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_rechage, null, false, bindingComponent);
  }

  @NonNull
  public static RechargeBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RechargeBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Reuses a tree that is already inflated. The layout id picks the binding class, and the view
    // supplies the tree it maps, so nothing is inflated again.
    return (RechargeBinding)bind(bindingComponent, view, R.layout.activity_rechage);
  }
}
