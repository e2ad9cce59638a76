/*
 * Exposes the text input and the list of the activity_wish layout as typed fields. Static
 * factories inflate or bind that layout through DataBindingUtil and return the binding it builds
 * for the layout id, cast to this type.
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
import android.widget.EditText;

public abstract class ActivityWishBinding extends ViewDataBinding {
    @NonNull
    public final EditText etdContent;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Receives views that the subclass has already located. The local field count tells the base
     * class how many observed fields to track.
     */
    protected ActivityWishBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText etdContent
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etdContent = etdContent;
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static ActivityWishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers without a custom component need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast narrows DataBindingUtil's result to this layout's binding type. With
        // attachToRoot true, the inflated view is added to root.
        return (ActivityWishBinding)DataBindingUtil.<ActivityWishBinding>inflate(inflater, com.quarorel.claw.R.layout.activity_wish, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ActivityWishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWishBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root view is returned detached.
        return (ActivityWishBinding)DataBindingUtil.<ActivityWishBinding>inflate(inflater, com.quarorel.claw.R.layout.activity_wish, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityWishBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWishBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from activity_wish, reusing its existing children.
        return (ActivityWishBinding)bind(bindingComponent, view, com.quarorel.claw.R.layout.activity_wish);
    }
}
