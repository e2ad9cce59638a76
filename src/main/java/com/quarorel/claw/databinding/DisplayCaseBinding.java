/*
 * Declares the nine views of item_display_case as final fields set once by the constructor: a
 * divider, a FrameLayout and a TextView for each of three slots. It also holds a bindable Room
 * variable. setRoom is abstract, so the concrete binding handles storing the room and scheduling
 * the rebind, while getRoom just returns the field. The static inflate overloads create a binding
 * for the layout through DataBindingUtil, and the bind overloads attach one to a view that is
 * already inflated.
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
 * One shelf of the display case: three slots (top is the centre one, middle the left, bottom the right),
 * each with its frame, medal cover and count.
 */
public abstract class DisplayCaseBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View topDivider;

    @NonNull
    public final android.widget.FrameLayout topFrame;

    @NonNull
    public final android.widget.TextView topLabel;

    @NonNull
    public final android.view.View middleDivider;

    @NonNull
    public final android.widget.FrameLayout middleFrame;

    @NonNull
    public final android.widget.TextView middleLabel;

    @NonNull
    public final android.view.View bottomDivider;

    @NonNull
    public final android.widget.FrameLayout bottomFrame;

    @NonNull
    public final android.widget.TextView bottomLabel;

    /**
     * Null until setRoom stores a room; getRoom returns it as is.
     */
    @Bindable
    protected com.quarorel.claw.models.core.Room room;

    /**
     * Parameters come in slot order, top, middle, bottom, each as divider, frame, label. The slots
     * share types, so a subclass that swaps two slots still compiles.
     */
    protected DisplayCaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.view.View topDivider
        , android.widget.FrameLayout topFrame
        , android.widget.TextView topLabel
        , android.view.View middleDivider
        , android.widget.FrameLayout middleFrame
        , android.widget.TextView middleLabel
        , android.view.View bottomDivider
        , android.widget.FrameLayout bottomFrame
        , android.widget.TextView bottomLabel
        ) {
        super(bindingComponent, root, localFieldCount);
        this.topDivider = topDivider;
        this.topFrame = topFrame;
        this.topLabel = topLabel;
        this.middleDivider = middleDivider;
        this.middleFrame = middleFrame;
        this.middleLabel = middleLabel;
        this.bottomDivider = bottomDivider;
        this.bottomFrame = bottomFrame;
        this.bottomLabel = bottomLabel;
    }

    public abstract void setRoom(@Nullable com.quarorel.claw.models.core.Room room);

    @Nullable
    public com.quarorel.claw.models.core.Room getRoom() {
        return room;
    }

    @NonNull
    public static DisplayCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DisplayCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated shelf is added to root; when false, root only
        // provides layout parameters.
        return DataBindingUtil.<DisplayCaseBinding>inflate(inflater, R.layout.item_display_case, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DisplayCaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent, which is null unless one was set app-wide.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DisplayCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the shelf comes back detached.
        return DataBindingUtil.<DisplayCaseBinding>inflate(inflater, R.layout.item_display_case, null, false, bindingComponent);
    }

    @NonNull
    public static DisplayCaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DisplayCaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if view is the root of an item_display_case inflation.
        return (DisplayCaseBinding) bind(bindingComponent, view, R.layout.item_display_case);
    }
}
