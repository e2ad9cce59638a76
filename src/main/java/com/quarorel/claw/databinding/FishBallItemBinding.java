/*
 * Holds the views of the item_fish_ball layout and its fishBall model slot, and offers the static
 * ways to get a binding for that layout. Overloads without a component fetch DataBindingUtil's
 * default one and pass it on, so each path ends in DataBindingUtil.inflate or bind with
 * R.layout.item_fish_ball. A concrete subclass fills the view fields through the protected
 * constructor and implements setFishBall, which writes the field that getFishBall returns.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.models.FishBallModel;
import com.gallania.base.widget.FixedAspectRatioCardView;

public abstract class FishBallItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coinImage;
    @NonNull
    public final FixedAspectRatioCardView cover;
    @NonNull
    public final ImageView coverHot;
    @NonNull
    public final ImageView coverImg;
    @NonNull
    public final TextView exchangeFishballText;
    @NonNull
    public final RelativeLayout info;
    @NonNull
    public final TextView nameText;
    /**
     * Null until setFishBall runs; getFishBall returns it as stored.
     */
    @Bindable
    protected FishBallModel fishBall;

    /**
     * Views arrive in the order info, exchangeFishballText, nameText, not the field order, so a
     * subclass must match positions; localFieldCount goes to ViewDataBinding as the number of
     * observable slots the subclass uses.
     */
    protected FishBallItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView coinImage, com.gallania.base.widget.FixedAspectRatioCardView cover
            , ImageView coverHot, ImageView coverImg
            , RelativeLayout info, TextView exchangeFishballText
            , TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.coinImage = coinImage;
        this.cover = cover;
        this.coverHot = coverHot;
        this.coverImg = coverImg;
        this.info = info;
        this.exchangeFishballText = exchangeFishballText;
        this.nameText = nameText;
    }

    /**
     * The implementation also marks the model dirty and requests a rebind, so the texts change on
     * the next binding pass, not at once.
     */
    public abstract void setFishBall(@Nullable FishBallModel fishBall);

    @Nullable
    public FishBallModel getFishBall() {
        return fishBall;
    }

    @NonNull
    public static FishBallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot act as in LayoutInflater.inflate: root supplies layout params and
        // attachToRoot decides whether the new view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FishBallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FishBallItemBinding) DataBindingUtil.<FishBallItemBinding>inflate(inflater, R.layout.item_fish_ball, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static FishBallItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FishBallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the view stays detached and is built without a container's layout
        // params.
        return (FishBallItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_fish_ball, null, false, bindingComponent);
    }

    @NonNull
    public static FishBallItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FishBallItemBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view must be the root of an item_fish_ball layout; the result is cast to this type.
        return (FishBallItemBinding)bind(bindingComponent, view, R.layout.item_fish_ball);
    }

}
