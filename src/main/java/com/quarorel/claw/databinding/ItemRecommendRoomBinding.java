/*
 * Gives typed access to the nine views of the item_recommend_room layout and holds one bindable
 * Room. The static inflate and bind overloads without a DataBindingComponent forward
 * DataBindingUtil's default component to those that take one. Those overloads give the layout id
 * to DataBindingUtil or ViewDataBinding to build the concrete subclass. That subclass passes the
 * views to the protected constructor and implements setRoom.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.models.core.Room;

/**
 * View fields are final, so each binding stays attached to the view tree it was created with.
 */
public abstract class ItemRecommendRoomBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView flagImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView countText;
    /**
     * Written only by a subclass's setRoom, and returned as is by getRoom.
     */
    @Bindable
    protected Room room;

    /**
     * Arguments are assigned by position. A subclass must supply the views in this exact parameter
     * order.
     */
    protected ItemRecommendRoomBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView coverImage, ImageView badgeImage, LinearLayout infoLayout, LinearLayout tagLayout, TextView titleText, ImageView flagImage, TextView nameText, ImageView iconImage, TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.infoLayout = infoLayout;
        this.tagLayout = tagLayout;
        this.titleText = titleText;
        this.flagImage = flagImage;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.countText = countText;
    }

    /**
     * Abstract, so the subclass decides whether storing a Room also schedules a rebind.
     */
    public abstract void setRoom(@Nullable Room room);

    @Nullable
    public Room getRoom() {
        return room;
    }

    @NonNull
    public static ItemRecommendRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecommendRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // If attachToRoot is true the view is added to root. Otherwise root only provides layout
        // parameters.
        return DataBindingUtil.<ItemRecommendRoomBinding>inflate(inflater, R.layout.item_recommend_room, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ItemRecommendRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecommendRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false leave the inflated view detached and without parent layout
        // parameters.
        return DataBindingUtil.<ItemRecommendRoomBinding>inflate(inflater, R.layout.item_recommend_room, null, false, bindingComponent);
    }

    @NonNull
    public static ItemRecommendRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecommendRoomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast to this type holds only when the view is the root of an item_recommend_room
        // layout.
        return (ItemRecommendRoomBinding)bind(bindingComponent, view, R.layout.item_recommend_room);
    }
}
