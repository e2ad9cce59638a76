/*
 * Typed handle for the activity_display layout. The constructor sets five public view fields once:
 * the empty-state view, the share image, the recycler view, the toolbar and its title. Static
 * inflate and bind factories all delegate to DataBindingUtil with R.layout.activity_display and
 * fall back to DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.widget.EmptyCustomView;

public abstract class ActivityDisplayBinding extends ViewDataBinding {
    @NonNull
    public final EmptyCustomView emptyView;
    @NonNull
    public final ImageView imShareTemp;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * Subclasses pass in the views they located, and the final fields keep them for the binding's
     * lifetime.
     */
    protected ActivityDisplayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EmptyCustomView emptyView
        , ImageView imShareTemp
        , RecyclerView recyclerView
        , Toolbar toolbar
        , TextView toolbarTitle
    ) {
        // The superclass receives the root and the number of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.imShareTemp = imShareTemp;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
    @NonNull
    public static ActivityDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityDisplayBinding>inflate(inflater, R.layout.activity_display, root, attachToRoot, component);
    }
    @Nullable
    public static ActivityDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes no parent and no attaching, so the caller gets a detached tree and adds it
        // itself.
        return DataBindingUtil.<ActivityDisplayBinding>inflate(inflater, R.layout.activity_display, null, false, component);
    }
    @NonNull
    public static ActivityDisplayBinding bind(@NonNull View view) {
        // Same as the two-argument form, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDisplayBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast fails with ClassCastException unless the view was inflated from this layout.
        return (ActivityDisplayBinding)bind(component, view, R.layout.activity_display);
    }
}
