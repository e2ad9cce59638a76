/*
 * Holds typed, final references to the two views of the fragment_record layout: an EmptyCustomView
 * and a RecyclerView. The static inflate and bindTo methods pass the fixed layout id to
 * DataBindingUtil or ViewDataBinding.bind. FragmentRecordBindingImpl then supplies the views
 * through the protected constructor, which assigns them once. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentRecordBinding extends ViewDataBinding {
  @NonNull
  public final EmptyCustomView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Sets up the superclass with the root and the count of observed local fields, then stores
   * emptyView and recyclerView in that order.
   */
  protected FragmentRecordBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, EmptyCustomView emptyView, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding for R.layout.fragment_record through DataBindingUtil.
    return (FragmentRecordBinding)DataBindingUtil.<FragmentRecordBinding>inflate(inflater, R.layout.fragment_record, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false; the caller attaches the returned root.
   */
  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentRecordBinding)DataBindingUtil.<FragmentRecordBinding>inflate(inflater, R.layout.fragment_record, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentRecordBinding bindTo(@NonNull View view) {
    return bindTo(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecordBinding bindTo(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be a fragment_record root, because the layout id picks the binding class.
    return (FragmentRecordBinding)bind(bindingComponent, view, R.layout.fragment_record);
  }
}
