/*
 * Defines the base binding for a level-privilege list row. It exposes an icon image and a name
 * text as final fields and holds one bindable PrivilegeItem. The subclass constructor fills the
 * view fields. The abstract setPrivilegeItem must put the item into mPrivilegeItem for
 * getPrivilegeItem to return it. The static inflate and bindView overloads target the
 * recycler_item_privilege resource and fall back to the default DataBindingComponent when none is
 * given.
 */
package com.quarorel.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarorel.claw.R;

public abstract class RecyclerItemPrivilegeBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView nameText;
    // variables
    @Bindable
    protected com.quarorel.claw.models.level.LevelPrivilege.PrivilegeItem mPrivilegeItem;

    /**
     * The views are passed positionally: icon first, then name.
     */
    protected RecyclerItemPrivilegeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconImage
        , AppCompatTextView nameText
    ) {
        // The base class records the root and the number of observable fields the subclass
        // watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.nameText = nameText;

    }

    /**
     * getPrivilegeItem only reads mPrivilegeItem, so an implementation has to assign that field
     * for the getter to see the item.
     */
    public abstract void setPrivilegeItem(@Nullable com.quarorel.claw.models.level.LevelPrivilege.PrivilegeItem PrivilegeItem);
    /**
     * Returns null until an item is set, and after the item is set to null.
     */
    @Nullable
    public com.quarorel.claw.models.level.LevelPrivilege.PrivilegeItem getPrivilegeItem() {
        return mPrivilegeItem;
    }

    //inflate & bind methods
    @NonNull
    public static RecyclerItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
                            , boolean attachToRoot) {
        // Forwards with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
                            , boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding cast to this type. With attachToRoot false, root only supplies
        // layout parameters.
        return (RecyclerItemPrivilegeBinding)android.databinding.DataBindingUtil
                .<ViewDataBinding>inflate(inflater, R.layout.recycler_item_privilege, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static RecyclerItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false return a detached row.
        return (RecyclerItemPrivilegeBinding)android.databinding.DataBindingUtil
                .<ViewDataBinding>inflate(inflater, R.layout.recycler_item_privilege, null, false, bindingComponent);
    }

    @NonNull
    public static RecyclerItemPrivilegeBinding bindView(@NonNull View view) {
        return bindView(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemPrivilegeBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a recycler_item_privilege tree, since bind resolves the
        // binding by that layout id.
        return (RecyclerItemPrivilegeBinding)bind(bindingComponent, view, R.layout.recycler_item_privilege);
    }

}
