/*
 * Exposes the twelve views of the include_debris_award layout as final fields: two ImageButtons,
 * three ImageViews, a DollProgressBar, three TextViews, a FrameLayout, a LinearLayout and a
 * MyFontTextView. Static factories create the binding by inflating that layout or by wrapping a
 * tree already inflated from it. The overloads without a component argument supply
 * DataBindingUtil's default component and forward to the overload that takes one. Both routes end
 * in DataBindingUtil.inflate or bind with R.layout.include_debris_award. The concrete subclass
 * finds the views and passes them to the protected constructor in a fixed parameter order.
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarorel.claw.R;

import la.shanggou.live.widget.DollProgressBar;
import la.shanggou.live.widget.MyFontTextView;

public abstract class IncludeDebrisAwardBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton awardButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView dollImage;

  @NonNull
  public final DollProgressBar dollProgressBar;

  @NonNull
  public final TextView dollSourceText;

  @NonNull
  public final TextView dollTipsText;

  @NonNull
  public final TextView dollText;

  @NonNull
  public final FrameLayout wwBackground;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final ImageView sourceLevelImage;

  @NonNull
  public final LinearLayout sourceLayout;

  @NonNull
  public final MyFontTextView getNumText;

  /**
   * Parameters arrive in the order the subclass casts them, which differs from the order of the
   * view ids. Swapping two same-typed arguments, such as the two ImageButtons or the three
   * TextViews, would still compile but would wire each field to the wrong view.
   */
  protected IncludeDebrisAwardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , ImageButton awardButton, ImageButton closeButton, ImageView dollImage, DollProgressBar dollProgressBar
      , TextView dollSourceText, TextView dollTipsText, TextView dollText, FrameLayout wwBackground
      , ImageView levelImage, ImageView sourceLevelImage, LinearLayout sourceLayout
      , MyFontTextView getNumText) {
    super(bindingComponent, root, localFieldCount);
    this.awardButton = awardButton;
    this.closeButton = closeButton;
    this.dollImage = dollImage;
    this.dollProgressBar = dollProgressBar;
    this.dollSourceText = dollSourceText;
    this.dollTipsText = dollTipsText;
    this.dollText = dollText;
    this.wwBackground = wwBackground;
    this.levelImage = levelImage;
    this.sourceLevelImage = sourceLevelImage;
    this.sourceLayout = sourceLayout;
    this.getNumText = getNumText;
  }

  @NonNull
  public static IncludeDebrisAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDebrisAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates include_debris_award into root, attaching the tree only when attachToRoot is true.
    return (IncludeDebrisAwardBinding)DataBindingUtil.<IncludeDebrisAwardBinding>inflate(inflater, R.layout.include_debris_award, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static IncludeDebrisAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDebrisAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the layout parameters of the XML root are not resolved against a
    // container and the tree is returned detached.
    return (IncludeDebrisAwardBinding)DataBindingUtil.<IncludeDebrisAwardBinding>inflate(inflater, R.layout.include_debris_award, null, false, bindingComponent);
  }

  @NonNull
  public static IncludeDebrisAwardBinding bindView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDebrisAwardBinding bindView(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing include_debris_award tree rather than inflating one. The view must come
    // from that layout so its children can be found by id.
    return (IncludeDebrisAwardBinding)bind(bindingComponent, root, R.layout.include_debris_award);
  }
}
