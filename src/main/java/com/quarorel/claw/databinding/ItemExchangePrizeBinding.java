/*
 * Declares the nine view handles of the item_exchange_prize layout as public final fields: a check
 * image, prize, count and coin images, a divider line, and count, title, subtitle and coin texts.
 * No bindable variable is declared, so this binding only looks up views, and code holding it
 * writes to them directly. The static inflate overloads add the default DataBindingComponent, and
 * bindView wraps an already-inflated item, each casting DataBindingUtil's result for this layout.
 */
package com.quarorel.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.quarorel.claw.R;

public abstract class ItemExchangePrizeBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView checkBox;
    @NonNull
    public final android.widget.TextView coinText;
    @NonNull
    public final ImageView coinImage;
    @NonNull
    public final ImageView numImage;
    @NonNull
    public final View lineView;
    @NonNull
    public final android.widget.TextView numText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final ImageView prizeImage;

    /**
     * The parameter order is not the field order: prizeImage comes third, between coinText and
     * coinImage. A subclass's super call must follow this parameter list, or views end up in the
     * wrong fields.
     */
    protected ItemExchangePrizeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView checkBox, android.widget.TextView coinText, ImageView prizeImage, ImageView coinImage, ImageView numImage
        , View lineView, android.widget.TextView numText, android.widget.TextView subtitleText, android.widget.TextView titleText
        ) {
        // localFieldCount goes to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.coinText = coinText;
        this.coinImage = coinImage;
        this.numImage = numImage;
        this.lineView = lineView;
        this.numText = numText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.prizeImage = prizeImage;
    }

    @NonNull
    public static ItemExchangePrizeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExchangePrizeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot decides whether root becomes the parent or only supplies layout params.
        return (ItemExchangePrizeBinding)android.databinding.DataBindingUtil.<ItemExchangePrizeBinding>inflate(inflater, R.layout.item_exchange_prize, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ItemExchangePrizeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExchangePrizeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated detached from any parent, so the caller must add getRoot() itself.
        return (ItemExchangePrizeBinding)android.databinding.DataBindingUtil.<ItemExchangePrizeBinding>inflate(inflater, R.layout.item_exchange_prize, null, false, bindingComponent);
    }

    @NonNull
    public static ItemExchangePrizeBinding bindView(@NonNull View root) {
        return bindView(root, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemExchangePrizeBinding bindView(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from item_exchange_prize.
        return (ItemExchangePrizeBinding) bind(bindingComponent, root, R.layout.item_exchange_prize);
    }
}
