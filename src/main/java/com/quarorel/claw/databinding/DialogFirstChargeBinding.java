/*
 * Declares the binding type for the dialog_first_charge layout. It holds final references to the
 * layout's buttons, two check boxes, two state layouts, icons and text views, plus a bindable
 * FirstChargeDialog. The constructor only stores the views it receives; the concrete subclass
 * chooses which view fills each argument and implements setDialog. Static factories inflate the
 * layout or bind a view tree already inflated from it, falling back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.quarorel.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.ui.dialog.firstcharge.FirstChargeDialog;

public abstract class DialogFirstChargeBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it keeps referring to the same
   * view for the life of the binding.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton aliPayButton;

  @NonNull
  public final ImageButton wechatPayButton;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final ConstraintLayout topStateLayout;

  @NonNull
  public final ConstraintLayout bottomStateLayout;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final ImageView topStateIcon;

  @NonNull
  public final ImageView bottomStateIcon;

  @NonNull
  public final TextView topContentText;

  @NonNull
  public final TextView bottomContentText;

  @NonNull
  public final TextView topSubContentText;

  @NonNull
  public final TextView bottomSubContentText;

  /**
   * The dialog whose methods the subclass calls on clicks; it is null until setDialog runs, and
   * getDialog just returns it.
   */
  @Bindable
  protected FirstChargeDialog dialog;

  protected DialogFirstChargeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeButton, ImageButton aliPayButton,
      ImageButton wechatPayButton, CheckBox firstCheckBox, CheckBox secondCheckBox,
      ConstraintLayout topStateLayout, ConstraintLayout bottomStateLayout, ImageView titleIcon,
      ImageView topIcon, ImageView bottomIcon, ImageView topStateIcon, ImageView bottomStateIcon,
      TextView topContentText, TextView bottomContentText, TextView topSubContentText,
      TextView bottomSubContentText) {
    // The parameter order must match the order in which the subclass passes views. Swapping two
    // parameters of the same type, such as the two check boxes, still compiles but binds the wrong
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.aliPayButton = aliPayButton;
    this.wechatPayButton = wechatPayButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.topStateLayout = topStateLayout;
    this.bottomStateLayout = bottomStateLayout;
    this.titleIcon = titleIcon;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.topStateIcon = topStateIcon;
    this.bottomStateIcon = bottomStateIcon;
    this.topContentText = topContentText;
    this.bottomContentText = bottomContentText;
    this.topSubContentText = topSubContentText;
    this.bottomSubContentText = bottomSubContentText;
  }

  public abstract void setDialog(@Nullable FirstChargeDialog dialog);

  @Nullable
  public FirstChargeDialog getDialog() {
    return dialog;
  }

  @NonNull
  public static DialogFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is also added to root.
    return (DialogFirstChargeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_first_charge, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static DialogFirstChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (DialogFirstChargeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_first_charge, null, false, bindingComponent);
  }

  @NonNull
  public static DialogFirstChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFirstChargeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding over a view tree already inflated from dialog_first_charge, using the
    // given component.
    return (DialogFirstChargeBinding)bind(bindingComponent, view, R.layout.dialog_first_charge);
  }
}
