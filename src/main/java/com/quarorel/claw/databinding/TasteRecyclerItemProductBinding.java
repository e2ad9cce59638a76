/*
 * Gives holders of a list row typed, final references to its views, so no per-row view lookup is
 * needed. The constructor receives the views already resolved and cast by the subclass and stores
 * each one once. The static inflate and bind overloads route to DataBindingUtil with the
 * taste_recycler_item_product layout, filling in the default component when none is given.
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

import com.quarorel.claw.R;

/**
 * One product of the taste list: cover, state, mark, texts and the like and share/delete buttons.
 */
public abstract class TasteRecyclerItemProductBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView coverImage;

    /**
     * Comes from the view with id status_img, whose name differs from this field's.
     */
    @NonNull
    public final android.widget.ImageView statusImage;

    @NonNull
    public final com.quarorel.claw.widget.AngleView markView;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView productDescText;

    /**
     * Comes from the view with id price_tv.
     */
    @NonNull
    public final android.widget.TextView priceText;

    /**
     * Comes from the view with id iv_like.
     */
    @NonNull
    public final android.widget.ImageView likeImage;

    /**
     * Comes from the view with id iv_share_delete.
     */
    @NonNull
    public final android.widget.ImageView shareDeleteImage;

    /**
     * Argument order must match the casts in the subclass constructor, which passes bindings[1]
     * through bindings[8] in this order; swapping two same-typed views here would compile but wire
     * the wrong view.
     */
    protected TasteRecyclerItemProductBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView coverImage
        , android.widget.ImageView statusImage
        , com.quarorel.claw.widget.AngleView markView
        , android.widget.TextView titleText
        , android.widget.TextView productDescText
        , android.widget.TextView priceText
        , android.widget.ImageView likeImage
        , android.widget.ImageView shareDeleteImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.statusImage = statusImage;
        this.markView = markView;
        this.titleText = titleText;
        this.productDescText = productDescText;
        this.priceText = priceText;
        this.likeImage = likeImage;
        this.shareDeleteImage = shareDeleteImage;
    }

    @NonNull
    public static TasteRecyclerItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout params and the row comes back
        // unattached, which is what a RecyclerView adapter needs.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TasteRecyclerItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TasteRecyclerItemProductBinding>inflate(inflater, R.layout.taste_recycler_item_product, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TasteRecyclerItemProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TasteRecyclerItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the root gets no layout params from inflation, so its own size attributes
        // are not applied until a parent is set.
        return DataBindingUtil.<TasteRecyclerItemProductBinding>inflate(inflater, R.layout.taste_recycler_item_product, null, false, bindingComponent);
    }

    @NonNull
    public static TasteRecyclerItemProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TasteRecyclerItemProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the result to this type for callers holding a row view that was already inflated
        // from this layout.
        return (TasteRecyclerItemProductBinding) bind(bindingComponent, view, R.layout.taste_recycler_item_product);
    }
}
