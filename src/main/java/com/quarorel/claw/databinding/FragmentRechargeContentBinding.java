/*
 * Holds typed, final references to sixteen views of the fragment_recharge_content layout. These
 * are a balance area, a coupon count, two payment rows (each with a checkbox and a divider view),
 * a product RecyclerView and the NestedScrollView that contains them. The static inflate and
 * bindTo methods send the fixed layout id to DataBindingUtil or ViewDataBinding.bind. The concrete
 * FragmentRechargeContentBindingImpl then fills the fields through the protected constructor, once
 * each. Overloads without a DataBindingComponent use the default one.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarorel.claw.R;

/**
 * Code outside uses this abstract type; the subclass decides where each view is found.
 */
public abstract class FragmentRechargeContentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAli;

  @NonNull
  public final CheckBox cbWechat;

  @NonNull
  public final ConstraintLayout clAliPay;

  @NonNull
  public final ConstraintLayout clBalance;

  @NonNull
  public final ConstraintLayout clWechatPay;

  @NonNull
  public final TextView couponsTv;

  @NonNull
  public final TextView couponsRemainTv;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llCouponsRemain;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView paymentAlipayTv;

  @NonNull
  public final TextView paymentWechatTv;

  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final View viewAliDash;

  @NonNull
  public final View viewWechatDash;

  /**
   * Parameters follow field order. Sibling views share types (two CheckBox, three
   * ConstraintLayout, five TextView), so swapping two of them compiles but puts the views into the
   * wrong fields.
   */
  protected FragmentRechargeContentBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, CheckBox cbAli, CheckBox cbWechat, ConstraintLayout clAliPay,
      ConstraintLayout clBalance, ConstraintLayout clWechatPay, TextView couponsTv,
      TextView couponsRemainTv, LinearLayout llBalance, LinearLayout llCouponsRemain,
      NestedScrollView nestedScrollView, TextView paymentAlipayTv, TextView paymentWechatTv,
      RecyclerView productRv, TextView tvBalance, View viewAliDash, View viewWechatDash) {
    // Must come first; the superclass records the component, the root and the number of observed
    // local fields.
    super(bindingComponent, root, localFieldCount);
    this.cbAli = cbAli;
    this.cbWechat = cbWechat;
    this.clAliPay = clAliPay;
    this.clBalance = clBalance;
    this.clWechatPay = clWechatPay;
    this.couponsTv = couponsTv;
    this.couponsRemainTv = couponsRemainTv;
    this.llBalance = llBalance;
    this.llCouponsRemain = llCouponsRemain;
    this.nestedScrollView = nestedScrollView;
    this.paymentAlipayTv = paymentAlipayTv;
    this.paymentWechatTv = paymentWechatTv;
    this.productRv = productRv;
    this.tvBalance = tvBalance;
    this.viewAliDash = viewAliDash;
    this.viewWechatDash = viewWechatDash;
  }

  @NonNull
  public static FragmentRechargeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attached inflation with the default component; with a null root there is no parent to attach
    // to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRechargeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding for R.layout.fragment_recharge_content through DataBindingUtil.
    return (FragmentRechargeContentBinding)DataBindingUtil.<FragmentRechargeContentBinding>inflate(inflater, R.layout.fragment_recharge_content, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static FragmentRechargeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root comes back detached and the
   * caller places it.
   */
  @NonNull
  public static FragmentRechargeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentRechargeContentBinding)DataBindingUtil.<FragmentRechargeContentBinding>inflate(inflater, R.layout.fragment_recharge_content, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentRechargeContentBinding bindTo(@NonNull View view) {
    return bindTo(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed to bind picks the binding class, so the view should be the root of this
   * layout.
   */
  @NonNull
  public static FragmentRechargeContentBinding bindTo(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentRechargeContentBinding)bind(bindingComponent, view, R.layout.fragment_recharge_content);
  }
}
