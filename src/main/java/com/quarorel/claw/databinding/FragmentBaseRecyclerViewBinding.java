/*
 * Declares typed references to the four views of the fragment_base_recycler_view layout, plus
 * static ways to get them. inflate builds a new view tree through DataBindingUtil, and bindView
 * wraps a tree that is already inflated. Each overload without a DataBindingComponent fills in
 * DataBindingUtil's default and defers to its fuller overload, so only the last inflate and the
 * last bindView reach the library. The view fields are final and are set once by the constructor,
 * using views that a subclass such as BaseRecyclerViewBindingImpl locates.
 */
package com.quarorel.claw.databinding;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentBaseRecyclerViewBinding extends ViewDataBinding {

    @NonNull
    public final com.quarorel.claw.widget.EmptyCustomView errorLayout;

    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged as the number of observed fields;
     * BaseRecyclerViewBindingImpl passes 0.
     */
    protected FragmentBaseRecyclerViewBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
                                              int _localFieldCount
            , com.quarorel.claw.widget.EmptyCustomView errorLayout
            , FrameLayout listContainer
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.errorLayout = errorLayout;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Nullable
    public static FragmentBaseRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // getDefaultComponent returns null until a default component has been set on
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBaseRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the tree comes back detached, and the root's
        // layout_ attributes get no parent LayoutParams.
        return android.databinding.DataBindingUtil.<FragmentBaseRecyclerViewBinding>inflate(inflater, com.quarorel.claw.R.layout.fragment_base_recycler_view, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentBaseRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBaseRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated root is added to root; the binding is returned in
        // either case.
        return android.databinding.DataBindingUtil.<FragmentBaseRecyclerViewBinding>inflate(inflater, com.quarorel.claw.R.layout.fragment_base_recycler_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBaseRecyclerViewBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseRecyclerViewBinding bindView(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // view must be the root of a fragment_base_recycler_view layout; the result of bind is
        // cast to this type.
        return (FragmentBaseRecyclerViewBinding) bind(bindingComponent, view, R.layout.fragment_base_recycler_view);
    }
}
