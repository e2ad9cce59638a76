/*
 * Abstract holder for the item_wawa_iv layout that exposes its four views as final fields and
 * keeps the bound Room for getRoom. Every inflate and bind factory goes through DataBindingUtil
 * with R.layout.item_wawa_iv, and the overloads without a component pass the default
 * DataBindingComponent. The object returned is a concrete subclass, and that subclass holds the
 * logic behind setRoom.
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

/**
 * A room card of the home list: cover, corner badge, price and the room state, which follows the bound room.
 */
public abstract class WawaItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView coverIv;

    @NonNull
    public final android.widget.ImageView signIv;

    @NonNull
    public final android.widget.TextView priceTv;

    @NonNull
    public final android.widget.TextView stateTv;

    /**
     * Holds the Room last passed to setRoom, and the subclass reports its change through
     * notifyPropertyChanged. It stays null until a room is set.
     */
    @Bindable
    protected com.quarorel.claw.models.core.Room mRoom;

    /**
     * localFieldCount is the number of observable slots the subclass watches. The view arguments
     * must already be found in the inflated root.
     */
    protected WawaItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView coverIv
        , android.widget.ImageView signIv
        , android.widget.TextView priceTv
        , android.widget.TextView stateTv
        ) {
        super(bindingComponent, root, localFieldCount);
        this.coverIv = coverIv;
        this.signIv = signIv;
        this.priceTv = priceTv;
        this.stateTv = stateTv;
    }

    /**
     * Implementations store the room and schedule a rebind. Null is accepted and clears the bound
     * room.
     */
    public abstract void setRoom(@Nullable com.quarorel.claw.models.core.Room room);

    @Nullable
    public com.quarorel.claw.models.core.Room getRoom() {
        return mRoom;
    }

    @NonNull
    public static WawaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WawaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new root is added to root. When root is null, nothing is
        // attached.
        return DataBindingUtil.<WawaItemBinding>inflate(inflater, R.layout.item_wawa_iv, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WawaItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WawaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params that would come from a parent are not applied
        // to the root.
        return DataBindingUtil.<WawaItemBinding>inflate(inflater, R.layout.item_wawa_iv, null, false, bindingComponent);
    }

    @NonNull
    public static WawaItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WawaItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return (WawaItemBinding) bind(bindingComponent, view, R.layout.item_wawa_iv);
    }
}
