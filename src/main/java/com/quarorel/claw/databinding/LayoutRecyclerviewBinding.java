/*
 * Gives direct, typed access to the three views of the layout_recyclerview layout: an empty-state
 * view, a RecyclerView, and the SmartRefreshLayout that is the layout's root. The static inflate
 * methods create the layout through DataBindingUtil, and bindView attaches to a view already
 * inflated from it. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(). The fields are final and are set once in the protected
 * constructor, which LayoutRecyclerviewBindingImpl calls with views found in the inflated tree.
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

public abstract class LayoutRecyclerviewBinding extends ViewDataBinding {
    @NonNull
    public final com.quarorel.claw.widget.EmptyCustomView emptyView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * Subclasses pass the three views here once. LayoutRecyclerviewBindingImpl passes
     * localFieldCount 0, so ViewDataBinding tracks no observable fields.
     */
    protected LayoutRecyclerviewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
              , com.quarorel.claw.widget.EmptyCustomView emptyView
              , android.support.v7.widget.RecyclerView recyclerView
              , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static LayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.layout_recyclerview. A non-null root provides layout params, and
        // attachToRoot true also adds the new view to it.
        return (LayoutRecyclerviewBinding)DataBindingUtil.<LayoutRecyclerviewBinding>inflate(inflater, R.layout.layout_recyclerview, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static LayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view gets no layout params from a container and is
        // not attached anywhere. The caller must add getRoot() itself.
        return (LayoutRecyclerviewBinding)DataBindingUtil.<LayoutRecyclerviewBinding>inflate(inflater, R.layout.layout_recyclerview, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutRecyclerviewBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRecyclerviewBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from layout_recyclerview. The view must come from that
        // layout, since its id is what bind receives.
        return (LayoutRecyclerviewBinding)bind(bindingComponent, view, R.layout.layout_recyclerview);
    }
}
