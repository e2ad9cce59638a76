/*
 * Wraps the layout_video_player layout, whose only exposed view is a FrameLayout named
 * playerContainer. The static inflate methods build the layout through DataBindingUtil, and
 * bindView attaches to one already inflated. Each overload lacking a DataBindingComponent passes
 * DataBindingUtil.getDefaultComponent() to its fuller twin. LayoutVideoPlayerBindingImpl sets the
 * field once through the protected constructor.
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

public abstract class LayoutVideoPlayerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout playerContainer;

    /**
     * In LayoutVideoPlayerBindingImpl, playerContainer is bindings[0], the root view itself.
     */
    protected LayoutVideoPlayerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
              , android.widget.FrameLayout playerContainer
        ) {
        super(bindingComponent, root, localFieldCount);
        this.playerContainer = playerContainer;
    }

    @NonNull
    public static LayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root, when given, supplies layout params, and attachToRoot decides whether the new view
        // is added to it.
        return (LayoutVideoPlayerBinding)DataBindingUtil.<LayoutVideoPlayerBinding>inflate(inflater, R.layout.layout_video_player, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static LayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the caller must add getRoot() to a parent itself.
        return (LayoutVideoPlayerBinding)DataBindingUtil.<LayoutVideoPlayerBinding>inflate(inflater, R.layout.layout_video_player, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutVideoPlayerBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutVideoPlayerBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from layout_video_player, the layout id handed to bind.
        return (LayoutVideoPlayerBinding)bind(bindingComponent, view, R.layout.layout_video_player);
    }
}
