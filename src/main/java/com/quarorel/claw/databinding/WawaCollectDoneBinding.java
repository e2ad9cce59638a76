/*
 * Exposes the three images of item_wawa_collect_done as final fields that the constructor stores
 * once. The static inflate overloads inflate that layout through DataBindingUtil, optionally into
 * a parent. The bind overloads wrap a view already built from it. Overloads without a component
 * supply the default one.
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

import com.quarorel.claw.R;

/**
 * The collected doll card inside dialog_collect_done: level background, shard image and frame.
 */
public abstract class WawaCollectDoneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView levelBgImage;

    @NonNull
    public final android.widget.ImageView shardImage;

    @NonNull
    public final android.widget.ImageView frameImage;

    /**
     * The images arrive in the order level background, shard, frame; the subclass's casts follow
     * the same order.
     */
    protected WawaCollectDoneBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView levelBgImage
        , android.widget.ImageView shardImage
        , android.widget.ImageView frameImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.levelBgImage = levelBgImage;
        this.shardImage = shardImage;
        this.frameImage = frameImage;
    }

    @NonNull
    public static WawaCollectDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WawaCollectDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_wawa_collect_done and returns its binding typed as this class.
        return DataBindingUtil.<WawaCollectDoneBinding>inflate(inflater, R.layout.item_wawa_collect_done, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WawaCollectDoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WawaCollectDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The two-argument form never attaches the card to a parent.
        return DataBindingUtil.<WawaCollectDoneBinding>inflate(inflater, R.layout.item_wawa_collect_done, null, false, bindingComponent);
    }

    @NonNull
    public static WawaCollectDoneBinding bind(@NonNull View view) {
        // Uses the default component for a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WawaCollectDoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes this layout's id so the binding built for the view is of this class, which the
        // cast relies on.
        return (WawaCollectDoneBinding) bind(bindingComponent, view, R.layout.item_wawa_collect_done);
    }
}
