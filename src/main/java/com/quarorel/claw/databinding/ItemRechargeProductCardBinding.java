/*
 * Gives typed access to the ten views of the item_recharge_product_card layout and holds one
 * bindable RechargeProductItem. The factories without a DataBindingComponent forward to the ones
 * with one, using DataBindingUtil's default component. Those forward the layout id to
 * DataBindingUtil.inflate or to ViewDataBinding's bind, which build the concrete subclass. That
 * subclass passes the views into the constructor and implements setItem.
 */
package com.quarorel.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.models.rich.RechargeProductItem;

/**
 * Fields are final, so the view set is fixed when the binding is constructed.
 */
public abstract class ItemRechargeProductCardBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final View cardBottomDivider;
    @NonNull
    public final View labelView;
    @NonNull
    public final ImageView leftCornerIcon;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final ImageView rightCornerIcon;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView purchaseText;
    /**
     * Written only through a subclass's setItem, and read back by getItem.
     */
    @Bindable
    protected RechargeProductItem item;

    /**
     * Parameter order differs from field order: cardBottomDivider comes before dividerView.
     * Callers must match the parameters, not the field list.
     */
    protected ItemRechargeProductCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View cardBottomDivider, View dividerView, View labelView, ImageView leftCornerIcon, ConstraintLayout cardLayout, ImageView rightCornerIcon, TextView bodyText, TextView badgeText, TextView priceText, TextView purchaseText) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.cardBottomDivider = cardBottomDivider;
        this.labelView = labelView;
        this.leftCornerIcon = leftCornerIcon;
        this.cardLayout = cardLayout;
        this.rightCornerIcon = rightCornerIcon;
        this.bodyText = bodyText;
        this.badgeText = badgeText;
        this.priceText = priceText;
        this.purchaseText = purchaseText;
    }

    /**
     * Abstract, so the subclass decides whether storing an item triggers a rebind.
     */
    public abstract void setItem(@Nullable RechargeProductItem item);

    @Nullable
    public RechargeProductItem getItem() {
        return item;
    }

    @NonNull
    public static ItemRechargeProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRechargeProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the view is left
        // unattached.
        return DataBindingUtil.<ItemRechargeProductCardBinding>inflate(inflater, R.layout.item_recharge_product_card, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ItemRechargeProductCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRechargeProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false leave the view unattached and without parent layout parameters.
        return DataBindingUtil.<ItemRechargeProductCardBinding>inflate(inflater, R.layout.item_recharge_product_card, null, false, bindingComponent);
    }

    @NonNull
    public static ItemRechargeProductCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRechargeProductCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the view is the root of an item_recharge_product_card layout.
        return (ItemRechargeProductCardBinding)bind(bindingComponent, view, R.layout.item_recharge_product_card);
    }
}
