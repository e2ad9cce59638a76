/*
 * Typed handle over item_doll_icon that exposes its single ImageView as icon, with no bindable
 * data. The static inflate overloads build the tree through DataBindingUtil, and bindView attaches
 * to an existing view; each substitutes the default component when none is given.
 * ItemDollIconBinding2 maps the root view itself into icon and passes it to the protected
 * constructor.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.quarorel.claw.R;

public abstract class ItemDollIconBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    /**
     * The icon is stored as passed; localFieldCount sets how many observable slots the base class
     * tracks.
     */
    protected ItemDollIconBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView icon
        ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }

    @NonNull
    public static ItemDollIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDollIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on item_doll_icon mapping to a subclass of this type; with attachToRoot
        // false, root only lends layout parameters.
        return (ItemDollIconBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_doll_icon, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ItemDollIconBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDollIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation; the caller attaches getRoot() itself.
        return (ItemDollIconBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_doll_icon, null, false, bindingComponent);
    }
    @NonNull
    public static ItemDollIconBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDollIconBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from item_doll_icon, since that layout id picks the binding type.
        return (ItemDollIconBinding)bind(bindingComponent, view, R.layout.item_doll_icon);
    }
}
