/*
 * Exposes the five image views of the dialog_share_bottom layout as public final fields, and
 * provides factory methods that inflate the layout or bind to an existing view. The subclass
 * resolves the views and hands them to the constructor, which stores them once. Each shorter
 * inflate or bind overload substitutes DataBindingUtil's default component and forwards to a
 * fuller overload, so every path uses the same layout id.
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

public abstract class ShareBottomBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgDown;
    @NonNull
    public final ImageView imgQq;
    @NonNull
    public final ImageView imgWeibo;
    @NonNull
    public final ImageView imgWeixin;
    @NonNull
    public final ImageView imgWeixinQuan;

    /**
     * Parameters are in field-name order, not layout slot order. The subclass reorders its mapped
     * slots (5, 3, 4, 1, 2) to fit this order, so adding a view means changing both lists.
     */
    protected ShareBottomBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imgDown, ImageView imgQq, ImageView imgWeibo, ImageView imgWeixin, ImageView imgWeixinQuan) {
        super(bindingComponent, root, localFieldCount);
        this.imgDown = imgDown;
        this.imgQq = imgQq;
        this.imgWeibo = imgWeibo;
        this.imgWeixin = imgWeixin;
        this.imgWeixinQuan = imgWeixinQuan;
    }

    @NonNull
    public static ShareBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root supplies only layout parameters and the view stays
        // detached.
        return DataBindingUtil.<ShareBottomBinding>inflate(inflater, R.layout.dialog_share_bottom, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent, so the returned root has no parent-derived layout parameters.
        return DataBindingUtil.<ShareBottomBinding>inflate(inflater, R.layout.dialog_share_bottom, null, false, bindingComponent);
    }

    @NonNull
    public static ShareBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Narrows the inherited ViewDataBinding result to this layout's binding type.
        return (ShareBottomBinding)bind(bindingComponent, view, R.layout.dialog_share_bottom);
    }
}
