/*
 * Typed handle over item_doll_item_view that holds a circular doll image and a number text, with
 * no bindable data. Instances come from the inflate overloads, which run DataBindingUtil.inflate
 * on that layout, or from bindView on an existing view. Both substitute the default component when
 * none is passed. ItemDollItemViewBinding supplies the two views through the protected
 * constructor.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.quarorel.claw.R;

import la.shanggou.live.widget.FinalCircleImageView;

public abstract class DollItemBinding extends ViewDataBinding {

    @NonNull
    public final FinalCircleImageView dollView;
    @NonNull
    public final TextView numText;

    /**
     * Both fields are final, so a binding keeps pointing at the views it was built with.
     */
    protected DollItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FinalCircleImageView dollView
        , TextView numText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.dollView = dollView;
        this.numText = numText;
    }

    @NonNull
    public static DollItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DollItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true, the tree is added to root; with false, root only provides layout
        // parameters.
        return (DollItemBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_doll_item_view, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static DollItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DollItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached; the caller must attach getRoot() itself.
        return (DollItemBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_doll_item_view, null, false, bindingComponent);
    }
    @NonNull
    public static DollItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DollItemBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from item_doll_item_view for the cast to hold.
        return (DollItemBinding)bind(bindingComponent, view, R.layout.item_doll_item_view);
    }
}
