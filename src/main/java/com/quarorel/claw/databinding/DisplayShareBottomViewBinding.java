/*
 * Typed handle over the item_display_share_bottom_view layout that exposes an avatar image, a QR
 * code image and a name text as final fields. The static inflate overloads build the view tree
 * through DataBindingUtil and cast the result, while bindView attaches to a view that is already
 * inflated. Every overload without a component argument falls back to
 * DataBindingUtil.getDefaultComponent(). A concrete subclass locates the views and hands them to
 * the protected constructor, so the fields are fixed once built, and the class declares no
 * bindable variables.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarorel.claw.R;

import la.shanggou.live.widget.FinalCircleImageView;

public abstract class DisplayShareBottomViewBinding extends ViewDataBinding {

    @NonNull
    public final FinalCircleImageView avatarView;
    @NonNull
    public final ImageView qrCodeView;
    @NonNull
    public final TextView nameText;

    /**
     * Receives views a subclass has already located; no lookup happens here, and each argument is
     * stored exactly as passed.
     */
    protected DisplayShareBottomViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FinalCircleImageView avatarView
        , ImageView qrCodeView
        , TextView nameText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.qrCodeView = qrCodeView;
        this.nameText = nameText;
    }

    @NonNull
    public static DisplayShareBottomViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DisplayShareBottomViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on the layout resolving to a subclass of this type; with attachToRoot
        // false, root only supplies layout parameters.
        return (DisplayShareBottomViewBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_display_share_bottom_view, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static DisplayShareBottomViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DisplayShareBottomViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so the caller must add getRoot() to a view
        // hierarchy itself.
        return (DisplayShareBottomViewBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_display_share_bottom_view, null, false, bindingComponent);
    }
    @NonNull
    public static DisplayShareBottomViewBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DisplayShareBottomViewBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view inflated from item_display_share_bottom_view; the layout id is what
        // selects this binding type.
        return (DisplayShareBottomViewBinding)bind(bindingComponent, view, R.layout.item_display_share_bottom_view);
    }
}
