/*
 * Holds typed references to the views of the activity_test layout and offers static factories that
 * inflate or bind that layout through DataBindingUtil. Those views are an empty-state view, a
 * refresh wrapper, a list and an included toolbar binding. A subclass constructor supplies views
 * it has already located, and the included toolbar is registered as a child binding. Each factory
 * returns the binding that DataBindingUtil builds for this layout id, cast to this type.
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

import com.quarorel.claw.widget.EmptyCustomView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityTestBinding extends ViewDataBinding {
    @NonNull
    public final EmptyCustomView emptyView;
    @NonNull
    public final IncludeToolbarHdCenterBinding toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected ActivityTestBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EmptyCustomView emptyView
        , IncludeToolbarHdCenterBinding toolbar
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.toolbar = toolbar;
        // Registers the toolbar as contained by this binding, so the child's rebind requests go
        // through this parent. It runs after the field is assigned because it is handed that
        // field.
        setContainedBinding(this.toolbar);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the application-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return (ActivityTestBinding)DataBindingUtil.<ActivityTestBinding>inflate(inflater, com.quarorel.claw.R.layout.activity_test, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the inflated root comes back unattached and without
        // parent layout parameters.
        return (ActivityTestBinding)DataBindingUtil.<ActivityTestBinding>inflate(inflater, com.quarorel.claw.R.layout.activity_test, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Builds a binding around a view already inflated from activity_test instead of inflating
        // a new one.
        return (ActivityTestBinding)bind(bindingComponent, view, com.quarorel.claw.R.layout.activity_test);
    }
}
