/*
 * Data-binding holder for activity_hd_main: four final view references (a HomeToolBarView, a
 * SmartRefreshLayout, a RecyclerView and an EmptyCustomView) and no layout variables. Instances
 * come only from the static inflate and bind overloads. Callers drive the views directly through
 * the public fields, since no data variable feeds them.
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
 * Home screen: the tool bar over the room list with its refresh layout and empty view.
 */
public abstract class ActivityHdMainBinding extends ViewDataBinding {
    @NonNull
    public final com.quarorel.claw.widget.HomeToolBarView homeToolbar;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    @NonNull
    public final com.quarorel.claw.widget.EmptyCustomView emptyView;

    /**
     * Stores the views the subclass located, and passes localFieldCount straight to
     * ViewDataBinding.
     */
    protected ActivityHdMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.quarorel.claw.widget.HomeToolBarView homeToolbar
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.support.v7.widget.RecyclerView recyclerView
        , com.quarorel.claw.widget.EmptyCustomView emptyView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.homeToolbar = homeToolbar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    /**
     * Uses the default DataBindingComponent; to use custom binding adapters, pass one explicitly
     * through the four-argument form.
     */
    @NonNull
    public static ActivityHdMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHdMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHdMainBinding>inflate(inflater, R.layout.activity_hd_main, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates detached, with no parent and attachToRoot false, so the caller must attach
     * getRoot() itself.
     */
    @NonNull
    public static ActivityHdMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHdMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHdMainBinding>inflate(inflater, R.layout.activity_hd_main, null, false, bindingComponent);
    }

    /**
     * Shortcut for the two-argument bind using the default component.
     */
    @NonNull
    public static ActivityHdMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This works only on a view inflated from activity_hd_main, and the result is cast to this
     * type.
     */
    @NonNull
    public static ActivityHdMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHdMainBinding) bind(bindingComponent, view, R.layout.activity_hd_main);
    }
}
