/*
 * Holds two bindings of included layouts and a RecyclerView for fragment_express_info, along with
 * the static inflate and bind entry points for that layout. Unlike plain view fields, the two
 * included parts are bindings themselves, and the constructor registers each with this binding so
 * that their rebinds go through it. Overloads without a component use DataBindingUtil's default
 * one.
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
 * Express info: the tool bar, the parcel summary and the delivery timeline.
 */
public abstract class FragmentExpressInfoBinding extends ViewDataBinding {
    /**
     * This is a binding for the included tool bar layout, not a View. Its views are reached
     * through its own fields or its getRoot().
     */
    @NonNull
    public final ToolbarFragmentBinding toolbarInclude;

    @NonNull
    public final IncludeExpressTopBinding expressTopInclude;

    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    protected FragmentExpressInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ToolbarFragmentBinding toolbarInclude
        , IncludeExpressTopBinding expressTopInclude
        , android.support.v7.widget.RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarInclude = toolbarInclude;
        // setContainedBinding makes this binding the container of the included one, so a rebind
        // the included binding requests is routed into this binding's pass.
        setContainedBinding(this.toolbarInclude);
        this.expressTopInclude = expressTopInclude;
        setContainedBinding(this.expressTopInclude);
        this.recyclerView = recyclerView;
    }

    /**
     * With attachToRoot true the tree is added to root. With false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentExpressInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExpressInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentExpressInfoBinding>inflate(inflater, R.layout.fragment_express_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentExpressInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the root element's layout attributes are not resolved against a parent, and
     * the caller must attach getRoot() itself.
     */
    @NonNull
    public static FragmentExpressInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentExpressInfoBinding>inflate(inflater, R.layout.fragment_express_info, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentExpressInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view should be the root of a fragment_express_info inflation, since the lookup is keyed
     * by that layout id.
     */
    @NonNull
    public static FragmentExpressInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentExpressInfoBinding) bind(bindingComponent, view, R.layout.fragment_express_info);
    }
}
