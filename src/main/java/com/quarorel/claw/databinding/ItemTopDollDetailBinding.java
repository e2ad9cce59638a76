/*
 * Declares the typed handle for the item_top_doll_detail layout: eleven public view references,
 * among them a FavorView and a TextureVideoView, plus a nullable DollBean variable that a subclass
 * binds through setDoll. Instances come from the static inflate and bind factories, which pass
 * R.layout.item_top_doll_detail to DataBindingUtil and cast the result to this type. getDoll
 * returns whatever setDoll last stored.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.models.doll.DollBean;
import com.quarorel.claw.ui.live.media.TextureVideoView;
import com.quarorel.claw.widget.FavorView;

public abstract class ItemTopDollDetailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final View topView;
    @NonNull
    public final FavorView favorView;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final FrameLayout coverFrame;
    @NonNull
    public final LinearLayout nameLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView avatarImg;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextureVideoView videoView;
    // variables
    @Nullable
    @Bindable
    protected DollBean doll;

    protected ItemTopDollDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View topView
        , FavorView favorView
        , LinearLayout infoContainer
        , FrameLayout coverFrame
        , LinearLayout nameLayout
        , TextView nameText
        , TextView priceText
        , View divider
        , ImageView avatarImg
        , View bottomDivider
        , TextureVideoView videoView
    ) {
        // Passes localFieldCount, the count of objects a subclass observes, to ViewDataBinding
        // before the views are stored.
        super(bindingComponent, root, localFieldCount);
        this.topView = topView;
        this.favorView = favorView;
        this.infoContainer = infoContainer;
        this.coverFrame = coverFrame;
        this.nameLayout = nameLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.divider = divider;
        this.avatarImg = avatarImg;
        this.bottomDivider = bottomDivider;
        this.videoView = videoView;
    }
    /**
     * Abstract: the subclass decides how and when the doll reaches the views.
     */
    public abstract void setDoll(@Nullable DollBean doll);
    @Nullable
    public DollBean getDoll() {
        return doll;
    }

    @NonNull
    public static ItemTopDollDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTopDollDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Throws ClassCastException if the binding made for this layout is of another type.
        return (ItemTopDollDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_top_doll_detail, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ItemTopDollDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument form below, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTopDollDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflate: with a null parent and attachToRoot false, LayoutInflater does not
        // apply the root's XML layout parameters.
        return (ItemTopDollDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_top_doll_detail, null, false, bindingComponent);
    }
    @NonNull
    public static ItemTopDollDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTopDollDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an item_top_doll_detail layout for the cast to hold.
        return (ItemTopDollDetailBinding)bind(bindingComponent, view, R.layout.item_top_doll_detail);
    }
}
