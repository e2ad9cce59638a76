/*
 * Binding for dialog_open_bag exposing the prize image and text, a BagUseButton, an inner
 * FrameLayout and a GifImageView. Its rootLayout field is a FrameLayout inside the layout, not the
 * root view itself; the subclass keeps the actual root separately. Static inflate and bindView
 * overloads default the DataBindingComponent and delegate to DataBindingUtil with
 * R.layout.dialog_open_bag. DialogPackDetialBinding holds an instance of this type as a child
 * binding.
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
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.widget.BagUseButton;

import pl.droidsonroids.gif.GifImageView;

public abstract class DialogOpenBagBinding extends ViewDataBinding {
    @NonNull
    public final ImageView prizeImage;
    @NonNull
    public final TextView prizeText;
    @NonNull
    public final BagUseButton useButton;
    /**
     * Comes from the view with id ll_root_view (slot 2 in the subclass), which differs from the
     * binding's root view in slot 0.
     */
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final GifImageView openBoxGif;

    protected DialogOpenBagBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView prizeImage, TextView prizeText, BagUseButton useButton, FrameLayout rootLayout
            , GifImageView openBoxGif) {
        super(bindingComponent, root, localFieldCount);
        this.prizeImage = prizeImage;
        this.prizeText = prizeText;
        this.useButton = useButton;
        this.rootLayout = rootLayout;
        // All five views are stored as given; the subclass casts each one, so a type change in the
        // layout must be matched here.
        this.openBoxGif = openBoxGif;
    }

    @NonNull
    public static DialogOpenBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOpenBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogOpenBagBinding)DataBindingUtil.<DialogOpenBagBinding>inflate(inflater, R.layout.dialog_open_bag
                , root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static DialogOpenBagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOpenBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            DataBindingComponent bindingComponent) {
        // Detached inflation: null parent and attachToRoot false.
        return (DialogOpenBagBinding) DataBindingUtil.<DialogOpenBagBinding>inflate(inflater
                , R.layout.dialog_open_bag, null, false, bindingComponent);
    }

    @NonNull
    public static DialogOpenBagBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOpenBagBinding bindView(@NonNull View view, @Nullable DataBindingComponent
            bindingComponent) {
        // The view must be the root of dialog_open_bag for this cast to hold.
        return (DialogOpenBagBinding)bind(bindingComponent, view, R.layout.dialog_open_bag);
    }
}
