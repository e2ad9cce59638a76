/*
 * Declares the typed handle for the item_share_view layout, holding a nullable ShareChannel
 * variable and no public view references. Instances come from the static inflate and bind
 * factories, which pass R.layout.item_share_view to DataBindingUtil and cast the result to this
 * type. Data then goes in through the abstract setShareItem, and getShareItem returns the last
 * stored value.
 */
package com.quarorel.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarorel.claw.R;
import com.quarorel.claw.share.ShareChannel;

public abstract class ItemShareViewBinding extends ViewDataBinding {
    // variables
    @Nullable
    @Bindable
    protected ShareChannel shareItem;

    protected ItemShareViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        // Forwards localFieldCount, the number of objects a subclass observes.
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setShareItem(@Nullable ShareChannel shareItem);
    @Nullable
    public ShareChannel getShareItem() {
        return shareItem;
    }

    @NonNull
    public static ItemShareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Throws ClassCastException if the binding made for this layout id is not an
        // ItemShareViewBinding.
        return (ItemShareViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_share_view, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ItemShareViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false gives a detached root whose XML layout parameters
        // LayoutInflater does not apply.
        return (ItemShareViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_share_view, null, false, bindingComponent);
    }
    @NonNull
    public static ItemShareViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShareViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view should be the root of an item_share_view layout for the cast to hold.
        return (ItemShareViewBinding)bind(bindingComponent, view, R.layout.item_share_view);
    }
}
