/*
 * Gives typed access to the six views of the include_express_top layout: one ImageView and five
 * TextViews. Static factories create the binding either by inflating that layout or by wrapping a
 * tree already inflated from it. Overloads without a component argument use DataBindingUtil's
 * default component and delegate to those that take one. The concrete subclass locates the views
 * and supplies them to the protected constructor.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.quarorel.claw.R;

public abstract class IncludeExpressTopBinding extends ViewDataBinding {
  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView dollIcon;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView telText;

  /**
   * The five TextView parameters share one type, so their order must match the subclass's casts.
   * Otherwise a caller writing to one field would change a different view.
   */
  protected IncludeExpressTopBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView companyText, TextView countText, ImageView dollIcon,
      TextView numberText, TextView statusText, TextView telText) {
    super(bindingComponent, root, localFieldCount);
    this.companyText = companyText;
    this.countText = countText;
    this.dollIcon = dollIcon;
    this.numberText = numberText;
    this.statusText = statusText;
    this.telText = telText;
  }

  @NonNull
  public static IncludeExpressTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeExpressTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates include_express_top into root, attaching the tree only when attachToRoot is true.
    return (IncludeExpressTopBinding)DataBindingUtil.<IncludeExpressTopBinding>inflate(inflater, R.layout.include_express_top, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static IncludeExpressTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeExpressTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and attachToRoot false, returning a detached tree.
    return (IncludeExpressTopBinding)DataBindingUtil.<IncludeExpressTopBinding>inflate(inflater, R.layout.include_express_top, null, false, bindingComponent);
  }

  @NonNull
  public static IncludeExpressTopBinding bindView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeExpressTopBinding bindView(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing include_express_top tree rather than inflating one.
    return (IncludeExpressTopBinding)bind(bindingComponent, root, R.layout.include_express_top);
  }
}
