/*
 * Holds typed references to four views of the hd_category_recycler_view layout: a
 * SmartRefreshLayout, a RecyclerView, an EmptyCustomView and a SidePropView. Static factories
 * build a binding either by inflating that layout or by wrapping a view tree already inflated from
 * it. Each factory without a component argument supplies DataBindingUtil's default component and
 * then forwards to its overload that takes one. The concrete subclass locates the views and passes
 * them to the protected constructor.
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
import com.quarorel.claw.prop.SidePropView;
import com.quarorel.claw.widget.EmptyCustomView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class HdCategoryRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final EmptyCustomView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SidePropView sidePropView;

  /**
   * Receives views that the subclass has already located. localFieldCount is the number of
   * observer slots the base class keeps, and the subclass passes 0.
   */
  protected HdCategoryRecyclerViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , EmptyCustomView emptyView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout
      , SidePropView sidePropView) {
    super(bindingComponent, root, localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sidePropView = sidePropView;
  }

  @NonNull
  public static HdCategoryRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HdCategoryRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates hd_category_recycler_view into root, adding the new tree to root only when
    // attachToRoot is true.
    return (HdCategoryRecyclerViewBinding)DataBindingUtil.<HdCategoryRecyclerViewBinding>inflate(inflater, R.layout.hd_category_recycler_view, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static HdCategoryRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HdCategoryRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and attachToRoot false, so the tree comes back detached and the caller
    // must add getRoot() to a container itself.
    return (HdCategoryRecyclerViewBinding)DataBindingUtil.<HdCategoryRecyclerViewBinding>inflate(inflater, R.layout.hd_category_recycler_view, null, false, bindingComponent);
  }

  @NonNull
  public static HdCategoryRecyclerViewBinding bindView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HdCategoryRecyclerViewBinding bindView(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view tree already inflated from hd_category_recycler_view instead of inflating a new
    // one.
    return (HdCategoryRecyclerViewBinding)bind(bindingComponent, root, R.layout.hd_category_recycler_view);
  }
}
