/*
 * Gives typed access to the ten views of the item_recharge_product_has_prize layout, including its
 * root RelativeLayout, and holds one bindable RechargeProductItem. The inflate and bind overloads
 * without a DataBindingComponent pass DataBindingUtil's default component to the overloads that
 * take one. Those overloads send the layout id to DataBindingUtil.inflate or to ViewDataBinding's
 * bind to create the concrete subclass. That subclass fills the fields through the protected
 * constructor and implements setItem.
 */
package com.quarorel.claw.databinding;

import android.databinding.Bindable;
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
import com.quarorel.claw.models.rich.RechargeProductItem;

import la.shanggou.live.widget.StrokeTextView;

/**
 * Every view field is final and fixed at construction, so the binding cannot be moved to another
 * view tree.
 */
public abstract class ItemRechargeProductHasPrizeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout coinLayout;
    @NonNull
    public final ImageView coinIcon;
    @NonNull
    public final FrameLayout prizeImageContainer;
    @NonNull
    public final ImageView prizeImage;
    @NonNull
    public final ImageView leftCornerIcon;
    /**
     * The root view is exposed as a public field here, so callers can reach it without going
     * through getRoot.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView rightCornerIcon;
    @NonNull
    public final StrokeTextView priceText;
    @NonNull
    public final TextView prizeNameText;
    @NonNull
    public final TextView purchaseText;
    /**
     * Only a subclass's setItem writes this field, and getItem returns it unchanged.
     */
    @Bindable
    protected RechargeProductItem item;

    /**
     * Arguments go in by position, and prizeImage comes before coinIcon, unlike the field order. A
     * subclass must follow this parameter list exactly.
     */
    protected ItemRechargeProductHasPrizeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout coinLayout, ImageView prizeImage, ImageView coinIcon, ImageView leftCornerIcon, RelativeLayout rootLayout, FrameLayout prizeImageContainer, ImageView rightCornerIcon, StrokeTextView priceText, TextView prizeNameText, TextView purchaseText) {
        super(bindingComponent, root, localFieldCount);
        this.coinLayout = coinLayout;
        this.coinIcon = coinIcon;
        this.prizeImage = prizeImage;
        this.leftCornerIcon = leftCornerIcon;
        this.rootLayout = rootLayout;
        this.prizeImageContainer = prizeImageContainer;
        this.rightCornerIcon = rightCornerIcon;
        this.priceText = priceText;
        this.prizeNameText = prizeNameText;
        this.purchaseText = purchaseText;
    }

    /**
     * Left abstract, so the subclass chooses whether a new item schedules a rebind.
     */
    public abstract void setItem(@Nullable RechargeProductItem item);

    @Nullable
    public RechargeProductItem getItem() {
        return item;
    }

    @NonNull
    public static ItemRechargeProductHasPrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRechargeProductHasPrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root or only takes its layout
        // parameters.
        return DataBindingUtil.<ItemRechargeProductHasPrizeBinding>inflate(inflater, R.layout.item_recharge_product_has_prize, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ItemRechargeProductHasPrizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRechargeProductHasPrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and false, the view is returned detached and has no parent layout
        // parameters.
        return DataBindingUtil.<ItemRechargeProductHasPrizeBinding>inflate(inflater, R.layout.item_recharge_product_has_prize, null, false, bindingComponent);
    }

    @NonNull
    public static ItemRechargeProductHasPrizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRechargeProductHasPrizeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an item_recharge_product_has_prize layout for the cast to
        // succeed.
        return (ItemRechargeProductHasPrizeBinding)bind(bindingComponent, view, R.layout.item_recharge_product_has_prize);
    }
}
