/*
 * Exposes the content ImageView and the ShareBottomView of the activity_screenshot_share layout.
 * The binding is created either by inflating the layout or by binding a view already inflated from
 * it. Every inflate overload ends in DataBindingUtil.inflate, and both bindView overloads end in
 * ViewDataBinding.bind, with this one layout id. Those without a component argument pass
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
import android.widget.ImageView;

import com.quarorel.claw.R;
import com.quarorel.claw.share.ShareBottomView;

public abstract class ScreenshotShareBinding extends ViewDataBinding {
  /**
   * Set from the view with id content_iv, slot 1 in ScreenshotShareBindingImpl.
   */
  @NonNull
  public final ImageView contentImage;

  /**
   * Set from the view with id share_bottom_view, slot 2.
   */
  @NonNull
  public final ShareBottomView shareBottomView;

  /**
   * The subclass supplies the views in this order by slot index, so the parameter order and its
   * casts must change together.
   */
  protected ScreenshotShareBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView contentImage, ShareBottomView shareBottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImage = contentImage;
    this.shareBottomView = shareBottomView;
  }

  @NonNull
  public static ScreenshotShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. With false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScreenshotShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ScreenshotShareBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_screenshot_share, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static ScreenshotShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScreenshotShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root element's layout attributes stay unresolved until the caller places
    // the view.
    return (ScreenshotShareBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_screenshot_share, null, false, bindingComponent);
  }

  @NonNull
  public static ScreenshotShareBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScreenshotShareBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the binding class, and the view supplies the already inflated tree.
    return (ScreenshotShareBinding)bind(bindingComponent, view, R.layout.activity_screenshot_share);
  }
}
