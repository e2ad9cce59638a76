/*
 * Typed access to the two ImageViews of item_wish_img_layout: an item image and a delete image.
 * Static inflate methods create the layout, and bindView wraps an existing view of it. Overloads
 * without a DataBindingComponent use DataBindingUtil.getDefaultComponent(). WishImgItemBindingImpl
 * fills both final fields through the protected constructor.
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
import android.widget.ImageView;

import com.quarorel.claw.R;

public abstract class WishImgItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final ImageView itemImage;

    /**
     * WishImgItemBindingImpl passes bindings[2] as deleteImage and bindings[1] as itemImage, the
     * slots its id table gives R.id.img_delete and R.id.img_item.
     */
    protected WishImgItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
              , ImageView deleteImage
              , ImageView itemImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.deleteImage = deleteImage;
        this.itemImage = itemImage;
    }

    @NonNull
    public static WishImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WishImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root gives layout params when non-null. The view is added to it only if attachToRoot is
        // true.
        return (WishImgItemBinding)DataBindingUtil.<WishImgItemBinding>inflate(inflater, R.layout.item_wish_img_layout, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static WishImgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WishImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, without parent layout params; the caller adds getRoot() where needed.
        return (WishImgItemBinding)DataBindingUtil.<WishImgItemBinding>inflate(inflater, R.layout.item_wish_img_layout, null, false, bindingComponent);
    }
    @NonNull
    public static WishImgItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WishImgItemBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from item_wish_img_layout fits, since that is the layout id bind
        // receives.
        return (WishImgItemBinding)bind(bindingComponent, view, R.layout.item_wish_img_layout);
    }
}
