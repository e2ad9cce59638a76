/*
 * Holds typed, final references to the views of the fragment_personal layout, so callers can reach
 * them without looking each one up. A caller gets an instance from one of the static inflate or
 * bindTo methods. Each of these passes the fixed layout id R.layout.fragment_personal to
 * DataBindingUtil or ViewDataBinding.bind. A concrete subclass, FragmentPersonalBindingImpl in
 * this package, then finds the views and passes them to the protected constructor. Overloads that
 * take no DataBindingComponent use DataBindingUtil.getDefaultComponent().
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import la.shanggou.live.widget.CustomItemView;
import la.shanggou.live.widget.FinalCircleImageView;

/**
 * Abstract, so only a subclass that knows where each view sits in the inflated tree can create it;
 * other code works through this type and its public fields.
 */
public abstract class FragmentPersonalBinding extends ViewDataBinding {
  @NonNull
  public final FinalCircleImageView avatarIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView dollFragmentsNumTv;

  @NonNull
  public final ImageView genderIv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView ivFloat;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final View lineLevel;

  @NonNull
  public final FrameLayout llDisplayCase;

  @NonNull
  public final LinearLayout llProfileNameRoot;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RelativeLayout profileAccount;

  @NonNull
  public final LinearLayout profileDollFragments;

  @NonNull
  public final CustomItemView profileDollTransform;

  @NonNull
  public final CustomItemView profileFeedback;

  @NonNull
  public final CustomItemView profileFishBallsMall;

  @NonNull
  public final CustomItemView profileGameRecord;

  @NonNull
  public final CustomItemView profileMineCollect;

  @NonNull
  public final CustomItemView profileMyBackPack;

  @NonNull
  public final CustomItemView profileMyDoll;

  @NonNull
  public final CustomItemView profileMyLevel;

  @NonNull
  public final CustomItemView profileMyWallet;

  @NonNull
  public final View profileMyWalletLine;

  @NonNull
  public final CustomItemView profileSetting;

  @NonNull
  public final TextView rechargeTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView rewardTv;

  @NonNull
  public final TextView tvZyno;

  /**
   * Takes one view per field, in field order. Several parameters share a type (ten CustomItemView,
   * six TextView, six ImageView), so a wrong order still compiles but puts views into the wrong
   * fields.
   */
  protected FragmentPersonalBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, FinalCircleImageView avatarIv, TextView contentTv,
      TextView dollFragmentsNumTv, ImageView genderIv, ImageView icon, ImageView imgEdit,
      ImageView ivFloat, ImageView ivMessage, ImageView ivRank, View lineLevel,
      FrameLayout llDisplayCase, LinearLayout llProfileNameRoot, TextView nameTv,
      RelativeLayout profileAccount, LinearLayout profileDollFragments,
      CustomItemView profileDollTransform, CustomItemView profileFeedback,
      CustomItemView profileFishBallsMall, CustomItemView profileGameRecord,
      CustomItemView profileMineCollect, CustomItemView profileMyBackPack,
      CustomItemView profileMyDoll, CustomItemView profileMyLevel,
      CustomItemView profileMyWallet, View profileMyWalletLine, CustomItemView profileSetting,
      TextView rechargeTv, SmartRefreshLayout refreshLayout, TextView rewardTv, TextView tvZyno) {
    // The superclass records the component, the root view and the number of observed local fields
    // before the view fields are filled.
    super(bindingComponent, root, localFieldCount);
    this.avatarIv = avatarIv;
    this.contentTv = contentTv;
    this.dollFragmentsNumTv = dollFragmentsNumTv;
    this.genderIv = genderIv;
    this.icon = icon;
    this.imgEdit = imgEdit;
    this.ivFloat = ivFloat;
    this.ivMessage = ivMessage;
    this.ivRank = ivRank;
    this.lineLevel = lineLevel;
    this.llDisplayCase = llDisplayCase;
    this.llProfileNameRoot = llProfileNameRoot;
    this.nameTv = nameTv;
    this.profileAccount = profileAccount;
    this.profileDollFragments = profileDollFragments;
    this.profileDollTransform = profileDollTransform;
    this.profileFeedback = profileFeedback;
    this.profileFishBallsMall = profileFishBallsMall;
    this.profileGameRecord = profileGameRecord;
    this.profileMineCollect = profileMineCollect;
    this.profileMyBackPack = profileMyBackPack;
    this.profileMyDoll = profileMyDoll;
    this.profileMyLevel = profileMyLevel;
    this.profileMyWallet = profileMyWallet;
    this.profileMyWalletLine = profileMyWalletLine;
    this.profileSetting = profileSetting;
    this.rechargeTv = rechargeTv;
    this.refreshLayout = refreshLayout;
    this.rewardTv = rewardTv;
    this.tvZyno = tvZyno;
  }

  /**
   * Inflates with the default component; when root is null, attachToRoot has no parent to attach
   * to.
   */
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The attached and detached inflate paths end in one of two DataBindingUtil.inflate calls that
   * pass the fixed layout id.
   */
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentPersonalBinding)DataBindingUtil.<FragmentPersonalBinding>inflate(inflater, R.layout.fragment_personal, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The null parent and false attachToRoot give back a root view with no parent, and the caller
   * adds it to a container itself.
   */
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentPersonalBinding)DataBindingUtil.<FragmentPersonalBinding>inflate(inflater, R.layout.fragment_personal, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentPersonalBinding bindTo(@NonNull View view) {
    return bindTo(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id picks which binding class is built, so the view must be the root of a
   * fragment_personal layout.
   */
  @NonNull
  public static FragmentPersonalBinding bindTo(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentPersonalBinding)bind(bindingComponent, view, R.layout.fragment_personal);
  }
}
