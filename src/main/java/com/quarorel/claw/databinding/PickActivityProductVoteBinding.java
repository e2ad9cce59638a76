/*
 * Defines the base binding for the product vote screen. It exposes a refresh layout wrapping a
 * recycler list, an empty-state view, and a bottom bar with its divider, all as final public
 * fields. The subclass constructor fills the fields. The static inflate and bindView overloads
 * inflate or bind the pick_activity_product_vote resource, using the default DataBindingComponent
 * when none is passed. The class declares no variables, so the binding only gives typed access to
 * the views.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quarorel.claw.R;
import com.quarorel.claw.widget.EmptyCustomView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class PickActivityProductVoteBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout bottomBarLayout;
    /**
     * SmartRefreshLayout from com.scwang.smartrefresh. PickActivityProductVoteBindingImpl takes it
     * from slot 0, so it is the root view of the layout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView voteRecycler;
    /**
     * Typed only as View, so callers get no widget-specific API for the divider.
     */
    @NonNull
    public final View bottomBarDivider;
    /**
     * An EmptyCustomView from the app's widget package, held alongside the list it sits with.
     */
    @NonNull
    public final EmptyCustomView emptyView;

    /**
     * The five views come in as positional arguments. The subclass must pass them in exactly this
     * order, because the types alone do not tell the LinearLayout and the View apart once they are
     * cast.
     */
    protected PickActivityProductVoteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomBarLayout
        , SmartRefreshLayout refreshLayout
        , RecyclerView voteRecycler
        , View bottomBarDivider
        , EmptyCustomView emptyView
    ) {
        // The base class records the root and the observable-field count before the view fields
        // are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBarLayout = bottomBarLayout;
        this.refreshLayout = refreshLayout;
        this.voteRecycler = voteRecycler;
        this.bottomBarDivider = bottomBarDivider;
        this.emptyView = emptyView;

    }

    //inflate & bind methods
    @NonNull
    public static PickActivityProductVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
                            , boolean attachToRoot) {
        // Forwards with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PickActivityProductVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
                            , boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the view is added to root. With false, root only provides layout
        // parameters.
        return (PickActivityProductVoteBinding)android.databinding.DataBindingUtil
                .<ViewDataBinding>inflate(inflater, R.layout.pick_activity_product_vote, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static PickActivityProductVoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PickActivityProductVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false return a detached tree.
        return (PickActivityProductVoteBinding)android.databinding.DataBindingUtil
                .<ViewDataBinding>inflate(inflater, R.layout.pick_activity_product_vote, null, false, bindingComponent);
    }

    @NonNull
    public static PickActivityProductVoteBinding bindView(@NonNull View view) {
        return bindView(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PickActivityProductVoteBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a pick_activity_product_vote tree, since bind resolves the
        // binding from that layout id.
        return (PickActivityProductVoteBinding)bind(bindingComponent, view, R.layout.pick_activity_product_vote);
    }

}
