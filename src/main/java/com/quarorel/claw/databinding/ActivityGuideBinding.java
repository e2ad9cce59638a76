/*
 * Exposes the views of the activity_guide layout as thirteen final fields. Among them are a
 * SurfaceView, a LiveVideoLayout, a SwitchCameraButton and a FinalCircleImageView, alongside image
 * views, a close button and plain View entries. Unlike the game detail and history bindings it has
 * no included layout, so the constructor only stores the views it is given after calling the base
 * constructor. The static inflate and bind overloads choose the DataBindingComponent, default or
 * caller-given, and resolve the layout by the activity_guide id.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.quarorel.claw.R;
import com.quarorel.claw.widget.LiveVideoLayout;

import la.shanggou.live.widget.FinalCircleImageView;
import la.shanggou.live.widget.SwitchCameraButton;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomLeftTipIv;

  @NonNull
  public final ImageView bottomRightTipIv;

  @NonNull
  public final ImageButton btnClose;

  /**
   * Typed as a plain View, so a caller must cast it before using anything beyond View methods.
   */
  @NonNull
  public final View gameOperate;

  @NonNull
  public final FinalCircleImageView dollTitleIv;

  @NonNull
  public final ImageView jumpTv;

  @NonNull
  public final View lvBottomView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final SwitchCameraButton switchCameras;

  @NonNull
  public final FrameLayout topBarLayout;

  @NonNull
  public final View topTipIv;

  @NonNull
  public final ImageView topTipTextIv;

  @NonNull
  public final LiveVideoLayout videoLayer;

  /**
   * The parameter order must match the casts in the subclass constructor. Two views of the same
   * type swapped there would still compile but bind the wrong view.
   */
  protected ActivityGuideBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView bottomLeftTipIv, ImageView bottomRightTipIv,
      ImageButton btnClose, View gameOperate, FinalCircleImageView dollTitleIv, ImageView jumpTv,
      View lvBottomView, SurfaceView surfaceView, SwitchCameraButton switchCameras,
      FrameLayout topBarLayout, View topTipIv, ImageView topTipTextIv,
      LiveVideoLayout videoLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLeftTipIv = bottomLeftTipIv;
    this.bottomRightTipIv = bottomRightTipIv;
    this.btnClose = btnClose;
    this.gameOperate = gameOperate;
    this.dollTitleIv = dollTitleIv;
    this.jumpTv = jumpTv;
    this.lvBottomView = lvBottomView;
    this.surfaceView = surfaceView;
    this.switchCameras = switchCameras;
    this.topBarLayout = topBarLayout;
    this.topTipIv = topTipIv;
    this.topTipTextIv = topTipTextIv;
    this.videoLayer = videoLayer;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated views are added to root; the layout id ties the returned
    // binding to activity_guide.
    return ((ActivityGuideBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_guide, root, attachToRoot, bindingComponent));
  }

  @Nullable
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the root view is returned unattached.
    return ((ActivityGuideBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_guide, null, false, bindingComponent));
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated activity_guide layout.
    return (ActivityGuideBinding)bind(bindingComponent, view, R.layout.activity_guide);
  }
}
