/*
 * Defines the base binding for a product list row. It exposes a cover image, like and share images
 * and two text views, and holds one bindable ProductBean. The subclass sets the view fields once
 * in its constructor. The subclass's setProduct stores the product and schedules a rebind that
 * writes the product text into the text views. The static inflate and bindView overloads target
 * the pick_recycler_item_product resource and use the default DataBindingComponent when none is
 * given.
 */
package com.quarorel.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarorel.claw.R;

public abstract class PickRecyclerItemProductBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView likeImage;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final TextView namerText;
    @NonNull
    public final TextView nameText;
    // variables
    @Bindable
    protected com.quarorel.pick.models.ProductBean mProduct;

    /**
     * The views arrive positionally, so the two text views, namerText and nameText, must be passed
     * in this order.
     */
    protected PickRecyclerItemProductBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView coverImage
        , ImageView likeImage
        , ImageView shareImage
        , TextView namerText
        , TextView nameText
    ) {
        // The base class takes the root and the watched-field count. The subclass passes 0 because
        // ProductBean is read directly, not observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.likeImage = likeImage;
        this.shareImage = shareImage;
        this.namerText = namerText;
        this.nameText = nameText;

    }

    /**
     * getProduct reads mProduct, so an implementation has to store its argument in that field for
     * the getter to return it.
     */
    public abstract void setProduct(@Nullable com.quarorel.pick.models.ProductBean Product);
    /**
     * Returns null until setProduct is called, and after setProduct(null).
     */
    @Nullable
    public com.quarorel.pick.models.ProductBean getProduct() {
        return mProduct;
    }

    //inflate & bind methods
    @NonNull
    public static PickRecyclerItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
                            , boolean attachToRoot) {
        // Forwards with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PickRecyclerItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
                            , boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding cast to this type. With attachToRoot false, root only supplies
        // layout parameters.
        return (PickRecyclerItemProductBinding)android.databinding.DataBindingUtil
                .<ViewDataBinding>inflate(inflater, R.layout.pick_recycler_item_product, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static PickRecyclerItemProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PickRecyclerItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false return a detached row, which a list adapter can
        // attach itself.
        return (PickRecyclerItemProductBinding)android.databinding.DataBindingUtil
                .<ViewDataBinding>inflate(inflater, R.layout.pick_recycler_item_product, null, false, bindingComponent);
    }

    @NonNull
    public static PickRecyclerItemProductBinding bindView(@NonNull View view) {
        return bindView(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PickRecyclerItemProductBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a pick_recycler_item_product tree.
        return (PickRecyclerItemProductBinding)bind(bindingComponent, view, R.layout.pick_recycler_item_product);
    }

}
