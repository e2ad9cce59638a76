/*
 * Holds typed references to four views of the activity_scan_dog layout, one of them a
 * CameraSurfaceView. The binding is created by inflating that layout or by binding a view already
 * inflated from it. Every creation path reaches DataBindingUtil.inflate or ViewDataBinding.bind
 * with the same layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.ui.scan.CameraSurfaceView;

public abstract class ScanDogBinding extends ViewDataBinding {
  /**
   * Filled from the view with id back_btn, slot 2 in ScanDogBindingImpl.
   */
  @NonNull
  public final ImageButton ruleButton;

  @NonNull
  public final Button recognitionButton;

  /**
   * Filled from the view with id scan_surfaceview, slot 1.
   */
  @NonNull
  public final CameraSurfaceView scanView;

  /**
   * Filled from the view whose id is scanView, slot 3, not from the CameraSurfaceView.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The subclass passes views by slot in this parameter order. Reordering these parameters
   * requires reordering its casts.
   */
  protected ScanDogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton ruleButton, Button recognitionButton,
      CameraSurfaceView scanView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ruleButton = ruleButton;
    this.recognitionButton = recognitionButton;
    this.scanView = scanView;
    this.titleText = titleText;
  }

  @NonNull
  public static ScanDogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. With false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanDogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ScanDogBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_scan_dog, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static ScanDogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanDogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the root element's layout attributes wait until the caller adds the view
    // to a container.
    return (ScanDogBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_scan_dog, null, false, bindingComponent);
  }

  @NonNull
  public static ScanDogBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanDogBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Maps an existing tree instead of inflating. The layout id selects the binding class.
    return (ScanDogBinding)bind(bindingComponent, view, R.layout.activity_scan_dog);
  }
}
