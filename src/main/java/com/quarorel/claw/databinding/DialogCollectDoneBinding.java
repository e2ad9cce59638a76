/*
 * Declares the binding type for the dialog_collect_done layout. It exposes the included
 * WawaCollectDoneBinding, the name TextView and a bindable CollectDoneDialog, and offers static
 * factories that inflate the layout or bind a view tree already inflated from it. Subclasses
 * implement setDialog, and getDialog returns what that setter last stored.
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
import com.quarorel.claw.ui.dialog.CollectDoneDialog;

public abstract class DialogCollectDoneBinding extends ViewDataBinding {
  @NonNull
  public final WawaCollectDoneBinding itemWawaCollectDone;

  @NonNull
  public final TextView wawaNameText;

  @Bindable
  protected CollectDoneDialog dialog;

  protected DialogCollectDoneBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, WawaCollectDoneBinding itemWawaCollectDone, TextView wawaNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemWawaCollectDone = itemWawaCollectDone;
    // Links the included binding to this one as its child; this follows the assignment because it
    // passes that field.
    setContainedBinding(this.itemWawaCollectDone);
    this.wawaNameText = wawaNameText;
  }

  public abstract void setDialog(@Nullable CollectDoneDialog dialog);

  @Nullable
  public CollectDoneDialog getDialog() {
    return dialog;
  }

  @NonNull
  public static DialogCollectDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCollectDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is also added to root.
    return (DialogCollectDoneBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_collect_done, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static DialogCollectDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCollectDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (DialogCollectDoneBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_collect_done, null, false, bindingComponent);
  }

  @NonNull
  public static DialogCollectDoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCollectDoneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses ViewDataBinding's bind with this layout id to build the binding over a view tree
    // already inflated from dialog_collect_done.
    return (DialogCollectDoneBinding)bind(bindingComponent, view, R.layout.dialog_collect_done);
  }
}
