/*
 * Gives typed access to fifteen views of the activity_setting layout. These are five
 * CustomItemView rows, a logout TextView, a version TextView, and four toggles, each a FrameLayout
 * paired with a SwitchCompat. The binding is created by inflating the layout or by binding a view
 * already inflated from it. Every path reaches DataBindingUtil.inflate or ViewDataBinding.bind
 * with the same layout id, using DataBindingUtil.getDefaultComponent() when no component is given.
 * The constructor stores the views in the fixed parameter order SettingBindingImpl follows.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quarorel.claw.R;

import la.shanggou.live.widget.CustomItemView;

public abstract class SettingBinding extends ViewDataBinding {
  /**
   * From about_us_view, slot 13. checkUpdate, clearCache and givePraise below come from
   * check_update_view at 11, clear_cache_view at 12 and give_praise at 14.
   */
  @NonNull
  public final CustomItemView aboutUs;

  @NonNull
  public final CustomItemView checkUpdate;

  @NonNull
  public final CustomItemView clearCache;

  @NonNull
  public final CustomItemView givePraise;

  /**
   * From item_account_safety, slot 2, the first id slot after the two containers.
   */
  @NonNull
  public final CustomItemView accountSafety;

  /**
   * From settings_logout, slot 15.
   */
  @NonNull
  public final TextView logout;

  /**
   * The switch comes from toggle_auto_open_video at slot 10, and its FrameLayout from
   * toggle_auto_open_video_view at slot 9.
   */
  @NonNull
  public final SwitchCompat autoOpenVideoSwitch;

  @NonNull
  public final FrameLayout autoOpenVideoView;

  /**
   * Each remaining pair follows the same scheme: the switch id at the even slot, and the same id
   * with a _view suffix at the slot just before it.
   */
  @NonNull
  public final SwitchCompat bgMusicSwitch;

  @NonNull
  public final FrameLayout bgMusicView;

  @NonNull
  public final SwitchCompat gamePushSwitch;

  @NonNull
  public final FrameLayout gamePushView;

  @NonNull
  public final SwitchCompat operateMusicSwitch;

  @NonNull
  public final FrameLayout operateMusicView;

  /**
   * From version_name, slot 16, the highest slot used.
   */
  @NonNull
  public final TextView versionName;

  /**
   * SettingBindingImpl passes all fifteen views in exactly this order, picking each by slot number
   * rather than by name. Adding or moving a view means changing this list, the fields and those
   * casts together.
   */
  protected SettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomItemView aboutUs, CustomItemView checkUpdate,
      CustomItemView clearCache, CustomItemView givePraise, CustomItemView accountSafety,
      TextView logout, SwitchCompat autoOpenVideoSwitch, FrameLayout autoOpenVideoView,
      SwitchCompat bgMusicSwitch, FrameLayout bgMusicView, SwitchCompat gamePushSwitch,
      FrameLayout gamePushView, SwitchCompat operateMusicSwitch, FrameLayout operateMusicView,
      TextView versionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUs = aboutUs;
    this.checkUpdate = checkUpdate;
    this.clearCache = clearCache;
    this.givePraise = givePraise;
    this.accountSafety = accountSafety;
    this.logout = logout;
    this.autoOpenVideoSwitch = autoOpenVideoSwitch;
    this.autoOpenVideoView = autoOpenVideoView;
    this.bgMusicSwitch = bgMusicSwitch;
    this.bgMusicView = bgMusicView;
    this.gamePushSwitch = gamePushSwitch;
    this.gamePushView = gamePushView;
    this.operateMusicSwitch = operateMusicSwitch;
    this.operateMusicView = operateMusicView;
    this.versionName = versionName;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. With false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (SettingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the root element's layout attributes are not resolved until the caller
    // adds the view to a container.
    return (SettingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_setting, null, false, bindingComponent);
  }

  @NonNull
  public static SettingBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects the binding class, and the view provides the existing tree to map.
    return (SettingBinding)bind(bindingComponent, view, R.layout.activity_setting);
  }
}
