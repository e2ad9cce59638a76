/*
 * Gives typed access to the views of the activity_game_detail layout, one final field per view,
 * together with the static entry points that produce an instance. Each inflate or bind overload
 * either takes the default DataBindingComponent from DataBindingUtil or forwards the caller's
 * component, so every path ends in DataBindingUtil.inflate or ViewDataBinding.bind with the same
 * layout id. The protected constructor only fills the fields. Finding the views is left to the
 * subclass that collects them.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.gallania.base.widget.ScaleFrameLayout;

public abstract class ActivityGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button complainBtn;

  @NonNull
  public final TextView gameBettingConTv;

  @NonNull
  public final TextView gameIdTv;

  @NonNull
  public final ScaleFrameLayout gameVideoContainer;

  @NonNull
  public final ImageView gameVideoFaceIv;

  @NonNull
  public final View gameVideoPlayBtn;

  /**
   * Holds the binding of the included record layout rather than a plain view, and it is the only
   * field the constructor also attaches as a contained binding.
   */
  @NonNull
  public final ItemGameRecordBinding itemGameRecord;

  @NonNull
  public final FrameLayout llGameId;

  @NonNull
  public final LinearLayout llPinballLayout;

  @NonNull
  public final TextView pinballResultTv;

  @NonNull
  public final ImageButton shareBtn;

  /**
   * Receives views that are already located, in the order of its parameters; _localFieldCount
   * tells the base class how many observable slots to track.
   */
  protected ActivityGameDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button complainBtn, TextView gameBettingConTv, TextView gameIdTv,
      ScaleFrameLayout gameVideoContainer, ImageView gameVideoFaceIv, View gameVideoPlayBtn,
      ItemGameRecordBinding itemGameRecord, FrameLayout llGameId, LinearLayout llPinballLayout,
      TextView pinballResultTv, ImageButton shareBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complainBtn = complainBtn;
    this.gameBettingConTv = gameBettingConTv;
    this.gameIdTv = gameIdTv;
    this.gameVideoContainer = gameVideoContainer;
    this.gameVideoFaceIv = gameVideoFaceIv;
    this.gameVideoPlayBtn = gameVideoPlayBtn;
    this.itemGameRecord = itemGameRecord;
    // Links the included binding to this one as its container, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.itemGameRecord);
    this.llGameId = llGameId;
    this.llPinballLayout = llPinballLayout;
    this.pinballResultTv = pinballResultTv;
    this.shareBtn = shareBtn;
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated views are added to root. The cast holds because the
    // layout id selects the binding class for activity_game_detail.
    return ((ActivityGameDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_game_detail, root, attachToRoot, bindingComponent));
  }

  @Nullable
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ((ActivityGameDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_game_detail, null, false, bindingComponent));
  }

  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated activity_game_detail layout, since bind resolves
    // the binding class by this layout id.
    return (ActivityGameDetailBinding)bind(bindingComponent, view, R.layout.activity_game_detail);
  }
}
