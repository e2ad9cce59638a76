/*
 * Typed view holder for the activity_game_complain layout with two bindable variables: a
 * GameComplainActivity and a GameHistoryBean. Fourteen views are public final fields set once by
 * the constructor, among them a text input, a RecyclerView, a NestedScrollView and several
 * TextViews. The abstract setActivity and setHistory are left to a subclass, while the getters
 * return the protected fields as stored. The static inflate and bindTo overloads resolve to
 * DataBindingUtil.inflate or bind with this layout id, using the default component when none is
 * given.
 */
package com.quarorel.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.models.game.GameHistoryBean;
import com.quarorel.claw.ui.game.complain.GameComplainActivity;

public abstract class GameComplainBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextInputEditText inputEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView reasonView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView countView;

  /**
   * Stays null until a subclass's setActivity stores a value. getActivity returns it unchanged.
   */
  @Bindable
  protected GameComplainActivity activity;

  /**
   * Stays null until setHistory stores a value. getHistory returns it unchanged.
   */
  @Bindable
  protected GameHistoryBean history;

  /**
   * Views arrive in this fixed parameter order from the subclass's resolved bindings. Swapping two
   * arguments of the same type would silently assign views to the wrong fields.
   */
  protected GameComplainBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView titleView, TextView subtitleView,
      TextInputEditText inputEdit, RecyclerView recyclerView, ImageView iconView, TextView nameView,
      LinearLayout container, NestedScrollView scrollView, TextView infoView, TextView timeView,
      TextView reasonView, TextView statusView, TextView priceView, TextView countView) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.inputEdit = inputEdit;
    this.recyclerView = recyclerView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.container = container;
    this.scrollView = scrollView;
    this.infoView = infoView;
    this.timeView = timeView;
    this.reasonView = reasonView;
    this.statusView = statusView;
    this.priceView = priceView;
    this.countView = countView;
  }

  @Nullable
  public GameComplainActivity getActivity() {
    return activity;
  }

  /**
   * Accepts null, as the annotation states. How the value reaches the views is decided by the
   * concrete binding.
   */
  public abstract void setActivity(@Nullable GameComplainActivity activity);

  @Nullable
  public GameHistoryBean getHistory() {
    return history;
  }

  /**
   * Accepts null. The concrete binding owns how a history bean is applied to the layout.
   */
  public abstract void setHistory(@Nullable GameHistoryBean history);

  @NonNull
  public static GameComplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GameComplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<GameComplainBinding>inflate(inflater, R.layout.activity_game_complain, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static GameComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached from any parent, so the caller must add binding.getRoot() where it is
   * needed.
   */
  @NonNull
  public static GameComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<GameComplainBinding>inflate(inflater, R.layout.activity_game_complain, null, false, bindingComponent);
  }

  @NonNull
  public static GameComplainBinding bindTo(@NonNull View view) {
    return bindTo(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of an activity_game_complain layout.
   */
  @NonNull
  public static GameComplainBinding bindTo(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (GameComplainBinding)bind(bindingComponent, view, R.layout.activity_game_complain);
  }
}
