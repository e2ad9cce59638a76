/*
 * Gives typed access to the activity_game_history layout, whose only exposed member is the binding
 * of an included recycler view layout. The static inflate and bind overloads choose the
 * DataBindingComponent, either the default or the caller's. They pass the layout id to
 * DataBindingUtil or ViewDataBinding.bind and cast the result to this type.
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

import com.quarorel.claw.R;

public abstract class ActivityGameHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LayoutRecyclerviewBinding layoutRecyclerview;

  protected ActivityGameHistoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LayoutRecyclerviewBinding layoutRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRecyclerview = layoutRecyclerview;
    // Registers the included binding as contained by this one, so its rebind requests reach this
    // binding.
    setContainedBinding(this.layoutRecyclerview);
  }

  @NonNull
  public static ActivityGameHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated views are added to root; the layout id makes the cast
    // hold.
    return ((ActivityGameHistoryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_game_history, root, attachToRoot, bindingComponent));
  }

  @Nullable
  public static ActivityGameHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses no parent and does not attach, so the caller adds the returned root view itself.
    return ((ActivityGameHistoryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_game_history, null, false, bindingComponent));
  }

  @NonNull
  public static ActivityGameHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameHistoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works only when the view is the root of an inflated activity_game_history layout.
    return (ActivityGameHistoryBinding)bind(bindingComponent, view, R.layout.activity_game_history);
  }
}
