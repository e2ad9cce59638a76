/*
 * Creates the binding for the activity_report_help layout, either by inflating it or by attaching
 * to a view already inflated from it. It declares no view fields, so callers get only getRoot()
 * and what ViewDataBinding itself offers. Every path ends in DataBindingUtil.inflate or bind with
 * the same layout id. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ReportHelpBinding extends ViewDataBinding {

  /**
   * Takes only the root and the observed-field count, because the layout exposes no views to
   * store.
   */
  protected ReportHelpBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ReportHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReportHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ReportHelpBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_report_help, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static ReportHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReportHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the root element's layout attributes are not resolved until the caller
    // adds the view to a container.
    return (ReportHelpBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_report_help, null, false, bindingComponent);
  }

  @NonNull
  public static ReportHelpBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReportHelpBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the binding class, and the passed view supplies the existing tree to
    // map.
    return (ReportHelpBinding)bind(bindingComponent, view, R.layout.activity_report_help);
  }
}
