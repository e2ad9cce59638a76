/*
 * Typed view holder for the activity_fish_ball layout, giving direct access to its RecyclerView
 * and the SwipeRefreshLayout around it. It declares no bindable variables. The static inflate and
 * bindTo overloads all resolve to DataBindingUtil.inflate or bind with that layout id, and use the
 * default component when none is passed.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarorel.claw.R;

public abstract class FishBallBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A subclass supplies both views from its resolved bindings, and they stay fixed for the life of
   * the binding.
   */
  protected FishBallBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FishBallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing attachToRoot true with a non-null root adds the inflated tree to root at once.
   */
  @NonNull
  public static FishBallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FishBallBinding>inflate(inflater, R.layout.activity_fish_ball, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static FishBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FishBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FishBallBinding>inflate(inflater, R.layout.activity_fish_ball, null, false, bindingComponent);
  }

  @NonNull
  public static FishBallBinding bindTo(@NonNull View view) {
    return bindTo(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For the cast to hold, the view must be the root of an inflated activity_fish_ball layout.
   */
  @NonNull
  public static FishBallBinding bindTo(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FishBallBinding)bind(bindingComponent, view, R.layout.activity_fish_ball);
  }
}
