/*
 * Abstract typed holder for the item_betting layout, exposing a title, an icon, a progress bar, a
 * container, an amount text and a bet button as final fields. It declares no data variable, so
 * callers set these views directly. Every static inflate overload ends in DataBindingUtil.inflate
 * with R.layout.item_betting, and both bindTo overloads end in bind with that id. Overloads that
 * take no DataBindingComponent supply the default one, and each casts the result to this type.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarorel.claw.R;

public abstract class ItemBettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final Button betButton;

  /**
   * The views arrive already located by the concrete binding; the constructor only stores them and
   * passes localFieldCount to the superclass.
   */
  protected ItemBettingBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView titleTv, ImageView iconIv, ProgressBar progressBar,
      RelativeLayout container, TextView amountTv, Button betButton) {
    super(bindingComponent, root, localFieldCount);
    this.titleTv = titleTv;
    this.iconIv = iconIv;
    this.progressBar = progressBar;
    this.container = container;
    this.amountTv = amountTv;
    this.betButton = betButton;
  }

  @NonNull
  public static ItemBettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToParent is false the row is not added to root, which only supplies layout
    // parameters.
    return (ItemBettingBinding)DataBindingUtil.<ItemBettingBinding>inflate(inflater, R.layout.item_betting, root, attachToParent, bindingComponent);
  }

  @Nullable
  public static ItemBettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached: no parent and no attachment.
    return (ItemBettingBinding)DataBindingUtil.<ItemBettingBinding>inflate(inflater, R.layout.item_betting, null, false, bindingComponent);
  }

  @NonNull
  public static ItemBettingBinding bindTo(@NonNull View view) {
    return bindTo(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBettingBinding bindTo(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when view is the root of an inflated item_betting layout.
    return (ItemBettingBinding)bind(bindingComponent, view, R.layout.item_betting);
  }
}
