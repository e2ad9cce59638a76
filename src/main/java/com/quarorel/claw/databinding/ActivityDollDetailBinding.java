/*
 * Holds the views of the doll detail layout as public final fields and offers static ways to get a
 * binding for that layout. Each inflate and bind overload ends in DataBindingUtil or the inherited
 * bind with R.layout.activity_doll_detail, and supplies the default binding component when the
 * caller gives none. The concrete subclass locates the views and passes them to the constructor
 * here. Each field is set once there and never reassigned.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarorel.claw.R;

public abstract class ActivityDollDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnExchange;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final View lineTop;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llBottomLayout;

    /**
     * Each view argument goes straight into the field of the same role, so callers must pass this
     * layout's views in parameter order; _localFieldCount goes to the base class unchanged.
     */
    protected ActivityDollDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView btnExchange, FrameLayout frameLayout, View lineTop, LinearLayout llBottom,
        LinearLayout llBottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExchange = btnExchange;
        this.frameLayout = frameLayout;
        this.lineTop = lineTop;
        this.llBottom = llBottom;
        this.llBottomLayout = llBottomLayout;
    }

    @NonNull
    public static ActivityDollDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the caller's parent and attach choice through, so with attachToRoot true the root
        // view is already added to root when the binding is returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDollDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDollDetailBinding) DataBindingUtil.<ActivityDollDetailBinding>inflate(inflater, R.layout.activity_doll_detail, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ActivityDollDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the two-argument overload, which inflates with a null parent and no attaching,
        // so the returned root has no parent until the caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDollDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDollDetailBinding)DataBindingUtil.<ActivityDollDetailBinding>inflate(inflater, R.layout.activity_doll_detail, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityDollDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDollDetailBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return (ActivityDollDetailBinding)bind(bindingComponent, view, R.layout.activity_doll_detail);
    }
}
