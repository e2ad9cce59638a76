/*
 * Exposes the balanceText and coinImage views of the item_fish_ball_top_view layout, with no model
 * variable, plus the static helpers that inflate that layout or bind an existing view of it.
 * Helpers without a component fetch DataBindingUtil's default one and forward to the variant that
 * takes it; the concrete subclass supplies the views through the protected constructor.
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
import android.widget.TextView;

import com.quarorel.claw.R;

public abstract class FishBallTopBinding extends ViewDataBinding {
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final ImageView coinImage;

    /**
     * The subclass passes the views by position, balanceText first.
     */
    protected FishBallTopBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView balanceText, ImageView coinImage) {
        super(bindingComponent, root, localFieldCount);
        this.balanceText = balanceText;
        this.coinImage = coinImage;
    }

    @NonNull
    public static FishBallTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FishBallTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the binding for item_fish_ball_top_view being a FishBallTopBinding.
        return (FishBallTopBinding) DataBindingUtil.<FishBallTopBinding>inflate(inflater, R.layout.item_fish_ball_top_view, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static FishBallTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FishBallTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is left detached and has no container layout
        // params.
        return (FishBallTopBinding) DataBindingUtil.inflate(inflater, R.layout.item_fish_ball_top_view, null, false, bindingComponent);
    }

    @NonNull
    public static FishBallTopBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FishBallTopBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view must be the root of an item_fish_ball_top_view layout.
        return (FishBallTopBinding)bind(bindingComponent, view, R.layout.item_fish_ball_top_view);
    }

}
