/*
 * Typed view holder for the activity_dynamic_avatar layout, with one bindable variable of type
 * DynamicAvatarBean. The public final fields are views that a subclass resolves when it is
 * constructed. The avatar field is filled by the abstract setAvatar, whose implementation stores
 * the bean and schedules a rebind that copies the bean's values into the views. All static inflate
 * and bindTo overloads go to DataBindingUtil or bind with that layout id, using the default
 * component when none is given.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.models.avatar.DynamicAvatarBean;

public abstract class DynamicAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final View divider;

  /**
   * Holds the last bean given to setAvatar. It stays null until then, and getAvatar returns it as
   * is.
   */
  @Bindable
  protected DynamicAvatarBean avatar;

  protected DynamicAvatarBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView avatarView, LinearLayout layoutOne,
      LinearLayout layoutTwo, LinearLayout layoutThree, TextView nameView,
      TextView levelView, View divider) {
    super(bindingComponent, root, localFieldCount);
    this.avatarView = avatarView;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.nameView = nameView;
    this.levelView = levelView;
    this.divider = divider;
  }

  @Nullable
  public DynamicAvatarBean getAvatar() {
    return avatar;
  }

  /**
   * Accepts null. The concrete class stores the bean in avatar and marks the binding dirty, so the
   * views change on the next rebind rather than at once.
   */
  public abstract void setAvatar(@Nullable DynamicAvatarBean avatar);

  @NonNull
  public static DynamicAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DynamicAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DynamicAvatarBinding>inflate(inflater, R.layout.activity_dynamic_avatar, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static DynamicAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place binding.getRoot()
   * itself.
   */
  @NonNull
  public static DynamicAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DynamicAvatarBinding>inflate(inflater, R.layout.activity_dynamic_avatar, null, false, bindingComponent);
  }

  @NonNull
  public static DynamicAvatarBinding bindTo(@NonNull View view) {
    return bindTo(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes bind returns the binding made for activity_dynamic_avatar.
   */
  @NonNull
  public static DynamicAvatarBinding bindTo(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DynamicAvatarBinding)bind(bindingComponent, view, R.layout.activity_dynamic_avatar);
  }
}
