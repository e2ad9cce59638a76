/*
 * Holds typed, final references to the three views of the fragment_prizes_status layout: an
 * empty-state view, a SmartRefreshLayout and a RecyclerView. The static inflate and bindTo methods
 * pass the fixed layout id to DataBindingUtil or ViewDataBinding.bind. The concrete
 * FragmentPrizesStatusBindingImpl then passes the found views to the protected constructor, which
 * stores them once. Overloads without a component use the default DataBindingComponent.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarorel.claw.R;
import com.quarorel.claw.widget.EmptyCustomView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentPrizesStatusBinding extends ViewDataBinding {
  @NonNull
  public final EmptyCustomView emptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPrizes;

  /**
   * Views are stored in parameter order after the superclass records the root and the count of
   * observed local fields.
   */
  protected FragmentPrizesStatusBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, EmptyCustomView emptyView, SmartRefreshLayout refreshLayout,
      RecyclerView rvPrizes) {
    super(bindingComponent, root, localFieldCount);
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.rvPrizes = rvPrizes;
  }

  @NonNull
  public static FragmentPrizesStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrizesStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the binding that DataBindingUtil builds for R.layout.fragment_prizes_status.
    return (FragmentPrizesStatusBinding)DataBindingUtil.<FragmentPrizesStatusBinding>inflate(inflater, R.layout.fragment_prizes_status, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static FragmentPrizesStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static FragmentPrizesStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentPrizesStatusBinding)DataBindingUtil.<FragmentPrizesStatusBinding>inflate(inflater, R.layout.fragment_prizes_status, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentPrizesStatusBinding bindTo(@NonNull View view) {
    return bindTo(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrizesStatusBinding bindTo(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a fragment_prizes_status layout, because the layout id picks
    // the binding class.
    return (FragmentPrizesStatusBinding)bind(bindingComponent, view, R.layout.fragment_prizes_status);
  }
}
