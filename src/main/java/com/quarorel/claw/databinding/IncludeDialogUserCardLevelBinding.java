/*
 * Holds the views of the include_dialog_user_card_level layout together with three bindable values
 * that the subclass's bindings and click handlers read: a UserCardDialog, a username string and a
 * User. Callers obtain an instance through the static inflate or bindView factories and then
 * supply data through the abstract setters, which the subclass implements. The getters return the
 * last stored value, so each reports null until its setter has run. Factories without a component
 * argument use DataBindingUtil's default component and delegate to the overloads that take one.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.models.user.User;
import com.quarorel.claw.ui.dialog.UserCardDialog;

import la.shanggou.live.widget.AvatarView;

public abstract class IncludeDialogUserCardLevelBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView rankImage;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView usernameView;

  @NonNull
  public final TextView actionText;

  /**
   * Read by the subclass at click time to open the user display or to close the card.
   */
  @Bindable
  protected UserCardDialog dialog;

  @Bindable
  protected String username;

  /**
   * The subclass reads this user's spoils count to decide whether levelText is shown.
   */
  @Bindable
  protected User user;

  /**
   * The subclass passes localFieldCount 1, giving the base class one observer slot, which holds
   * the dialog.
   */
  protected IncludeDialogUserCardLevelBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, AvatarView avatarView, ImageButton closeButton, ImageView rankImage,
      LinearLayout profileLayout, LinearLayout actionLayout, TextView levelText,
      TextView usernameView, TextView actionText) {
    super(bindingComponent, root, localFieldCount);
    this.avatarView = avatarView;
    this.closeButton = closeButton;
    this.rankImage = rankImage;
    this.profileLayout = profileLayout;
    this.actionLayout = actionLayout;
    this.levelText = levelText;
    this.usernameView = usernameView;
    this.actionText = actionText;
  }

  @Nullable
  public UserCardDialog getDialog() {
    return dialog;
  }

  /**
   * The subclass also registers the dialog for change notification and requests a rebind.
   */
  public abstract void setDialog(@Nullable UserCardDialog dialog);

  @Nullable
  public String getUsername() {
    return username;
  }

  public abstract void setUsername(@Nullable String username);

  @Nullable
  public User getUser() {
    return user;
  }

  /**
   * In the subclass, a new user sets a dirty bit so the next pass recomputes levelText's
   * visibility.
   */
  public abstract void setUser(@Nullable User user);

  @NonNull
  public static IncludeDialogUserCardLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDialogUserCardLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates include_dialog_user_card_level into root, attaching it only when attachToRoot is
    // true.
    return (IncludeDialogUserCardLevelBinding)DataBindingUtil.<IncludeDialogUserCardLevelBinding>inflate(inflater, R.layout.include_dialog_user_card_level, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static IncludeDialogUserCardLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDialogUserCardLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and returns the tree detached for the caller to place.
    return (IncludeDialogUserCardLevelBinding)DataBindingUtil.<IncludeDialogUserCardLevelBinding>inflate(inflater, R.layout.include_dialog_user_card_level, null, false, bindingComponent);
  }

  @NonNull
  public static IncludeDialogUserCardLevelBinding bindView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDialogUserCardLevelBinding bindView(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing tree of include_dialog_user_card_level instead of inflating a new one.
    return (IncludeDialogUserCardLevelBinding)bind(bindingComponent, root, R.layout.include_dialog_user_card_level);
  }
}
