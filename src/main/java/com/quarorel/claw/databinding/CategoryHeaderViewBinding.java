/*
 * Holds typed references to the views of the hd_category_header_view layout: a banner, a container
 * FrameLayout and a title TextView. The static factories either inflate that layout or attach to a
 * view already inflated from it. Each factory without a DataBindingComponent argument forwards to
 * its twin with DataBindingUtil.getDefaultComponent(), so each entry style has one real code path.
 * A concrete subclass supplies the views through the protected constructor, and callers then read
 * the final fields directly instead of calling findViewById.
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

public abstract class CategoryHeaderViewBinding extends ViewDataBinding {
    @NonNull
    public final com.jalbeno.Banner banner;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Receives views the subclass has already located, and stores each one once. localFieldCount
     * goes to ViewDataBinding, which sizes its table of observed fields from it.
     */
    protected CategoryHeaderViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
              , com.jalbeno.Banner banner
              , android.widget.FrameLayout container
              , android.widget.TextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.container = container;
        this.titleView = titleView;
    }

    @NonNull
    public static CategoryHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CategoryHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When root is non-null it gives the new view its layout params, and attachToRoot true
        // also adds the view to it.
        return (CategoryHeaderViewBinding)DataBindingUtil.<CategoryHeaderViewBinding>inflate(inflater, R.layout.hd_category_header_view, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static CategoryHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CategoryHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the view is detached and the caller must add
        // getRoot() to a container itself.
        return (CategoryHeaderViewBinding)DataBindingUtil.<CategoryHeaderViewBinding>inflate(inflater, R.layout.hd_category_header_view, null, false, bindingComponent);
    }
    @NonNull
    public static CategoryHeaderViewBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CategoryHeaderViewBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from hd_category_header_view, because that layout id is
        // what bind uses to pick the binding.
        return (CategoryHeaderViewBinding)bind(bindingComponent, view, R.layout.hd_category_header_view);
    }
}
