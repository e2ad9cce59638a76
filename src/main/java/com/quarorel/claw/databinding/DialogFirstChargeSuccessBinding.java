/*
 * Declares the binding type for the dialog_first_charge_success layout, exposing close and share
 * buttons, two frame layouts, four icons and two StrokeTextView labels as final fields. It has no
 * bindable variable and no setter, and the constructor only stores the views that the concrete
 * binding passes in. Static factories inflate the layout or bind a view tree already inflated from
 * it, using DataBindingUtil.getDefaultComponent() when no component is given.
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
import android.widget.ImageButton;
import android.widget.ImageView;

import com.quarorel.claw.R;

import la.shanggou.live.widget.StrokeTextView;

public abstract class DialogFirstChargeSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final StrokeTextView titleText;

  @NonNull
  public final StrokeTextView subtitleText;

  /**
   * Stores each view as given. Several parameters share a type, so the caller must pass views in
   * exactly this order or the fields will refer to the wrong views.
   */
  protected DialogFirstChargeSuccessBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeButton, ImageButton shareButton,
      FrameLayout bottomLayout, FrameLayout topLayout, ImageView firstIcon, ImageView secondIcon,
      ImageView thirdIcon, ImageView fourthIcon, StrokeTextView titleText,
      StrokeTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.shareButton = shareButton;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static DialogFirstChargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFirstChargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast depends on DataBindingUtil returning the binding built for this layout id; with
    // attachToRoot false, root only supplies layout parameters.
    return (DialogFirstChargeSuccessBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_first_charge_success, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static DialogFirstChargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFirstChargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (DialogFirstChargeSuccessBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_first_charge_success, null, false, bindingComponent);
  }

  @NonNull
  public static DialogFirstChargeSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFirstChargeSuccessBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding over a view tree already inflated from dialog_first_charge_success, using
    // the given component.
    return (DialogFirstChargeSuccessBinding)bind(bindingComponent, view, R.layout.dialog_first_charge_success);
  }
}
