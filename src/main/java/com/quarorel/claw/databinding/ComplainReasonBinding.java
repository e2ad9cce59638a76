/*
 * Exposes the one TextView of the item_complain_reason layout and holds a GameComplainReason as a
 * bindable item. The item is read back through getItem, while setItem is left to the concrete
 * subclass, which also updates the views. Static inflate overloads create the binding from
 * R.layout.item_complain_reason, and the bind overloads attach it to an existing root of that
 * layout. Overloads with no binding component use DataBindingUtil's default.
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
 * One complaint reason; the row is selected when it is the chosen reason.
 */
public abstract class ComplainReasonBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView reasonText;

    @Bindable
    protected com.quarorel.claw.models.game.GameComplainReason mItem;

    protected ComplainReasonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView reasonText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.reasonText = reasonText;
    }

    /**
     * Implementations must store item in mItem and schedule a rebind so the text view follows the
     * new value.
     */
    public abstract void setItem(@Nullable com.quarorel.claw.models.game.GameComplainReason item);

    @Nullable
    public com.quarorel.claw.models.game.GameComplainReason getItem() {
        return mItem;
    }

    @NonNull
    public static ComplainReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComplainReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the row is added to root. In a list, callers usually pass the
        // parent with false so only its layout params are used.
        return DataBindingUtil.<ComplainReasonBinding>inflate(inflater, R.layout.item_complain_reason, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ComplainReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComplainReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params are not resolved until the view is attached.
        return DataBindingUtil.<ComplainReasonBinding>inflate(inflater, R.layout.item_complain_reason, null, false, bindingComponent);
    }

    @NonNull
    public static ComplainReasonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComplainReasonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the view is the root of an item_complain_reason layout.
        return (ComplainReasonBinding) bind(bindingComponent, view, R.layout.item_complain_reason);
    }
}
