/*
 * Declares the typed handle for the item_room layout. It keeps final references to ten views of
 * that layout and a nullable Room variable that subclasses turn into view contents. Callers get an
 * instance from the static inflate or bind factories, which hand R.layout.item_room to
 * DataBindingUtil and cast the result to this type. Data then goes in through the abstract
 * setRoom, and getRoom returns whatever was last stored.
 */
package com.quarorel.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.models.core.Room;
import com.gallania.base.widget.FixedAspectRatioFrameLayout;

public abstract class ItemRoomBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FixedAspectRatioFrameLayout coverFrame;
    @NonNull
    public final ImageView coverHot;
    @NonNull
    public final AppCompatImageView coverImg;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView priceImg;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView saleSign;
    @NonNull
    public final ImageView stateIcon;
    @NonNull
    public final TextView stateText;
    // variables
    @Nullable
    @Bindable
    protected Room room;

    protected ItemRoomBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FixedAspectRatioFrameLayout coverFrame
        , ImageView coverHot
        , AppCompatImageView coverImg
        , LinearLayout infoLayout
        , TextView nameText
        , ImageView priceImg
        , TextView priceText
        , TextView saleSign
        , ImageView stateIcon
        , TextView stateText
    ) {
        // The base class receives localFieldCount, the number of observable objects a subclass
        // watches, before the view fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.coverFrame = coverFrame;
        this.coverHot = coverHot;
        this.coverImg = coverImg;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.priceImg = priceImg;
        this.priceText = priceText;
        this.saleSign = saleSign;
        this.stateIcon = stateIcon;
        this.stateText = stateText;
    }
    /**
     * Abstract, so each subclass decides which dirty bits to raise and when the views refresh.
     */
    public abstract void setRoom(@Nullable Room room);
    @Nullable
    public Room getRoom() {
        return room;
    }

    @NonNull
    public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only if the binding created for R.layout.item_room is an
        // ItemRoomBinding; otherwise it throws ClassCastException.
        return (ItemRoomBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_room, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a detached root, and LayoutInflater then
        // does not apply the root's layout parameters from the XML.
        return (ItemRoomBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_room, null, false, bindingComponent);
    }
    @NonNull
    public static ItemRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRoomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view passed in must be the root of an inflated item_room layout, or the cast to this
        // type can fail.
        return (ItemRoomBinding)bind(bindingComponent, view, R.layout.item_room);
    }
}
