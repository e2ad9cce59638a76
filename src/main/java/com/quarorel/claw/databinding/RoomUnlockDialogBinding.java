/*
 * Declares the binding for room_unlock_dialog: six views handed in by a subclass constructor are
 * exposed as public final fields, and static factories either inflate the layout or bind an
 * existing root. No variables are declared, so callers fill the image, texts and buttons
 * themselves through these fields.
 */
package com.quarorel.claw.databinding;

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
 * Room lock dialog: the lock image, the texts and its three buttons.
 */
public abstract class RoomUnlockDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView roomLockLevelIv;

    @NonNull
    public final android.widget.TextView titleTv;

    @NonNull
    public final android.widget.TextView contentTv;

    @NonNull
    public final android.widget.Button roomUnlockDialogBtn1;

    @NonNull
    public final android.widget.Button roomUnlockDialogBtn2;

    @NonNull
    public final android.widget.Button roomUnlockDialogBtn3;

    protected RoomUnlockDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView roomLockLevelIv
        , android.widget.TextView titleTv
        , android.widget.TextView contentTv
        , android.widget.Button roomUnlockDialogBtn1
        , android.widget.Button roomUnlockDialogBtn2
        , android.widget.Button roomUnlockDialogBtn3
        ) {
        // localFieldCount is passed straight to ViewDataBinding; the views are kept as given.
        super(bindingComponent, root, localFieldCount);
        this.roomLockLevelIv = roomLockLevelIv;
        this.titleTv = titleTv;
        this.contentTv = contentTv;
        this.roomUnlockDialogBtn1 = roomUnlockDialogBtn1;
        this.roomUnlockDialogBtn2 = roomUnlockDialogBtn2;
        this.roomUnlockDialogBtn3 = roomUnlockDialogBtn3;
    }

    @NonNull
    public static RoomUnlockDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which stays null unless one was set
        // app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomUnlockDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the inflated layout to root; false uses root only for layout
        // params.
        return DataBindingUtil.<RoomUnlockDialogBinding>inflate(inflater, R.layout.room_unlock_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RoomUnlockDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomUnlockDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params.
        return DataBindingUtil.<RoomUnlockDialogBinding>inflate(inflater, R.layout.room_unlock_dialog, null, false, bindingComponent);
    }

    @NonNull
    public static RoomUnlockDialogBinding bind(@NonNull View view) {
        // Same default component as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomUnlockDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from room_unlock_dialog and casts the generic result to
        // this type.
        return (RoomUnlockDialogBinding) bind(bindingComponent, view, R.layout.room_unlock_dialog);
    }
}
