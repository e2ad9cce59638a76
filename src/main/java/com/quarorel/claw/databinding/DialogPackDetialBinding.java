/*
 * Binding for dialog_pack_detial that exposes nine of its views and, in bagBinding, a nested
 * DialogOpenBagBinding. The constructor stores each one and registers bagBinding as a contained
 * binding, so the nested binding is driven by this parent. Static inflate and bindView overloads
 * default the DataBindingComponent when none is given. They delegate to DataBindingUtil with
 * R.layout.dialog_pack_detial.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.widget.BagUseButton;

import la.shanggou.live.widget.StrokeTextView;

public abstract class DialogPackDetialBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final BagUseButton useButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final FrameLayout boxLayout;
    /**
     * A whole binding rather than a view, so its views are reached through it, e.g.
     * bagBinding.useButton, which is separate from this class's own useButton.
     */
    @NonNull
    public final DialogOpenBagBinding bagBinding;
    @NonNull
    public final LinearLayout detailLayout;
    /**
     * As in DialogOpenBagBinding, this is a FrameLayout supplied by the subclass; nothing in this
     * class ties it to the layout's root view.
     */
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final StrokeTextView countText;

    protected DialogPackDetialBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CardView cardView, BagUseButton useButton, ImageView iconImage, TextView nameText
            , FrameLayout boxLayout, DialogOpenBagBinding bagBinding, LinearLayout detailLayout
            , FrameLayout rootLayout, ImageView badgeImage, StrokeTextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.useButton = useButton;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.boxLayout = boxLayout;
        this.bagBinding = bagBinding;
        // Must follow the assignment above; it links the child so its rebind requests go through
        // this binding instead of being scheduled on their own.
        setContainedBinding(this.bagBinding);
        this.detailLayout = detailLayout;
        this.rootLayout = rootLayout;
        this.badgeImage = badgeImage;
        this.countText = countText;
    }

    @NonNull
    public static DialogPackDetialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPackDetialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogPackDetialBinding)DataBindingUtil.<DialogPackDetialBinding>inflate(inflater
                , R.layout.dialog_pack_detial, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static DialogPackDetialBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPackDetialBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            DataBindingComponent bindingComponent) {
        return (DialogPackDetialBinding) DataBindingUtil.<DialogPackDetialBinding>inflate(inflater
                , R.layout.dialog_pack_detial, null, false, bindingComponent);
    }

    @NonNull
    public static DialogPackDetialBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPackDetialBinding bindView(@NonNull View view, @Nullable DataBindingComponent
            bindingComponent) {
        // The view must be the root of dialog_pack_detial for this cast to hold.
        return (DialogPackDetialBinding)bind(bindingComponent, view, R.layout.dialog_pack_detial);
    }
}
