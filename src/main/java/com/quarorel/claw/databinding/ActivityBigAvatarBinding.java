/*
 * Data-binding holder for activity_big_avatar. It keeps the app bar and avatar image views plus a
 * bindable BigAvatarActivity reference. Instances come from the static inflate overloads, or from
 * bind on a view that is already inflated. A concrete subclass implements setActivity.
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

import com.quarorel.claw.R;

/**
 * Full-screen avatar with its action bar; the activity handles the action clicks.
 */
public abstract class ActivityBigAvatarBinding extends ViewDataBinding {
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;

    @NonNull
    public final android.widget.ImageView avatarImage;

    /**
     * The field is named activity, without the m prefix; getActivity returns it as it is, and it
     * is null until something assigns it.
     */
    @Bindable
    protected com.quarorel.claw.ui.avatar.BigAvatarActivity activity;

    /**
     * Only stores the two located views; the layout variable is not touched here.
     */
    protected ActivityBigAvatarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.design.widget.AppBarLayout appBar
        , android.widget.ImageView avatarImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.avatarImage = avatarImage;
    }

    /**
     * This is abstract, so the concrete binding decides how the activity is stored and how the
     * layout is rebound.
     */
    public abstract void setActivity(@Nullable com.quarorel.claw.ui.avatar.BigAvatarActivity activity);

    @Nullable
    public com.quarorel.claw.ui.avatar.BigAvatarActivity getActivity() {
        return activity;
    }

    /**
     * Chains to the four-argument form using DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static ActivityBigAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBigAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBigAvatarBinding>inflate(inflater, R.layout.activity_big_avatar, root, attachToRoot, bindingComponent);
    }

    /**
     * Parentless inflation: the returned root is not attached, and no layout params from a parent
     * are applied to it.
     */
    @NonNull
    public static ActivityBigAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBigAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBigAvatarBinding>inflate(inflater, R.layout.activity_big_avatar, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityBigAvatarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBigAvatarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the ViewDataBinding that the library returns for this view and layout id to this
        // type.
        return (ActivityBigAvatarBinding) bind(bindingComponent, view, R.layout.activity_big_avatar);
    }
}
