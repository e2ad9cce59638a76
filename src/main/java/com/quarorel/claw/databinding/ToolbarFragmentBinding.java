/*
 * Abstract typed holder for the include_fragment_toolbar layout, exposing a close button, a left
 * button and a title TextView. The type's name differs from the layout it binds, so all its
 * factories use R.layout.include_fragment_toolbar. Every inflate overload ends in
 * DataBindingUtil.inflate and both bindTo overloads end in bind. Overloads that take no
 * DataBindingComponent pass the default one.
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
import android.widget.ImageButton;
import android.widget.TextView;

import com.quarorel.claw.R;

public abstract class ToolbarFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ImageButton leftBtn;

  @NonNull
  public final TextView title;

  /**
   * Stores views located by the concrete binding and passes localFieldCount to the superclass.
   */
  protected ToolbarFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageButton closeBtn, ImageButton leftBtn, TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.closeBtn = closeBtn;
    this.leftBtn = leftBtn;
    this.title = title;
  }

  @NonNull
  public static ToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
    // When attachToParent is false the view is not added to root, which only supplies layout
    // parameters.
    return (ToolbarFragmentBinding)DataBindingUtil.<ToolbarFragmentBinding>inflate(inflater, R.layout.include_fragment_toolbar, root, attachToParent, bindingComponent);
  }

  @Nullable
  public static ToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached: no parent and no attachment.
    return (ToolbarFragmentBinding)DataBindingUtil.<ToolbarFragmentBinding>inflate(inflater, R.layout.include_fragment_toolbar, null, false, bindingComponent);
  }

  @NonNull
  public static ToolbarFragmentBinding bindTo(@NonNull View view) {
    return bindTo(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarFragmentBinding bindTo(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when view is the root of an inflated include_fragment_toolbar layout.
    return (ToolbarFragmentBinding)bind(bindingComponent, view, R.layout.include_fragment_toolbar);
  }
}
