/*
 * Holds the content frame, empty view and recycler view of the doll fragments list layout as
 * public final fields. It also supplies static factories for bindings of that layout. Each inflate
 * and bind overload ends in DataBindingUtil or the inherited bind with
 * R.layout.activity_doll_fragments, and uses the default binding component when none is passed.
 * The concrete subclass finds the views and hands them to the constructor, which stores them once.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quarorel.claw.R;
import com.quarorel.claw.widget.EmptyCustomView;

public abstract class ActivityDollFragmentsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout content;

    @NonNull
    public final EmptyCustomView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The views must arrive in parameter order, content, emptyView, recyclerView, because each is
     * stored directly into the matching field; _localFieldCount passes to the base class
     * untouched.
     */
    protected ActivityDollFragmentsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        FrameLayout content, EmptyCustomView emptyView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityDollFragmentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag; with attachToRoot true the inflated root is
        // already a child of root on return.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDollFragmentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDollFragmentsBinding) DataBindingUtil.<ActivityDollFragmentsBinding>inflate(inflater, R.layout.activity_doll_fragments, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ActivityDollFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the overload that inflates with a null parent and attaching off, so the
        // root comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDollFragmentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDollFragmentsBinding)DataBindingUtil.<ActivityDollFragmentsBinding>inflate(inflater, R.layout.activity_doll_fragments, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityDollFragmentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDollFragmentsBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Binds to an existing view inflated from this layout instead of creating a new one.
        return (ActivityDollFragmentsBinding)bind(bindingComponent, view, R.layout.activity_doll_fragments);
    }
}
