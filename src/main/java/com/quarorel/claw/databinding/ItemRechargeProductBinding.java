/*
 * Gives typed access to the views of the item_recharge_product layout and holds one bindable
 * RechargeProductItem. The static inflate and bind overloads without a DataBindingComponent pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads hand the
 * layout id to DataBindingUtil or ViewDataBinding, which build the concrete subclass. The subclass
 * then fills the six view fields through the protected constructor and implements setItem.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.models.rich.RechargeProductItem;

import la.shanggou.live.widget.StrokeTextView;

/**
 * Each view field is final and set once in the constructor, so a binding stays tied to the view
 * tree it was built from.
 */
public abstract class ItemRechargeProductBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout coinLayout;
    @NonNull
    public final View coinIcon;
    @NonNull
    public final ImageView leftCornerIcon;
    @NonNull
    public final ImageView rightCornerIcon;
    @NonNull
    public final StrokeTextView priceText;
    @NonNull
    public final TextView purchaseText;
    /**
     * Only getItem reads this field, and only a subclass's setItem writes it.
     */
    @Bindable
    protected RechargeProductItem item;

    /**
     * Arguments are assigned by position, so a subclass must pass the views in exactly this
     * parameter order.
     */
    protected ItemRechargeProductBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout coinLayout, View coinIcon, ImageView leftCornerIcon, ImageView rightCornerIcon, StrokeTextView priceText, TextView purchaseText) {
        super(bindingComponent, root, localFieldCount);
        this.coinLayout = coinLayout;
        this.coinIcon = coinIcon;
        this.leftCornerIcon = leftCornerIcon;
        this.rightCornerIcon = rightCornerIcon;
        this.priceText = priceText;
        this.purchaseText = purchaseText;
    }

    /**
     * Abstract, so each subclass decides whether storing a new item also schedules a rebind.
     */
    public abstract void setItem(@Nullable RechargeProductItem item);

    @Nullable
    public RechargeProductItem getItem() {
        return item;
    }

    @NonNull
    public static ItemRechargeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRechargeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; with false, root is used
        // only for layout parameters.
        return DataBindingUtil.<ItemRechargeProductBinding>inflate(inflater, R.layout.item_recharge_product, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ItemRechargeProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRechargeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the view is neither attached nor given parent layout
        // parameters.
        return DataBindingUtil.<ItemRechargeProductBinding>inflate(inflater, R.layout.item_recharge_product, null, false, bindingComponent);
    }

    @NonNull
    public static ItemRechargeProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRechargeProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an item_recharge_product layout for the cast to this type
        // to hold.
        return (ItemRechargeProductBinding)bind(bindingComponent, view, R.layout.item_recharge_product);
    }
}
