/*
 * Holds the single TextView of the flow_item layout and a bindable text value that the layout
 * reads. Subclasses must implement setText; getText returns whatever value was last stored, or
 * null before any store. Every inflate and bind overload resolves to the flow_item layout id, and
 * each shorter one supplies DataBindingUtil's default component.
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
import android.widget.TextView;

import com.quarorel.claw.R;

public abstract class FlowItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
@Bindable
    protected CharSequence text;

    /**
     * The subclass passes the TextView it found while mapping the layout; the field is final and
     * is assigned only here.
     */
    protected FlowItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    @Nullable
    public CharSequence getText() {
        return text;
    }

    /**
     * Left abstract so that the concrete binding both stores the value and schedules a rebind.
     */
    public abstract void setText(@Nullable CharSequence text);

    @NonNull
    public static FlowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FlowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root is used only for layout parameters.
        return DataBindingUtil.<FlowItemBinding>inflate(inflater, R.layout.flow_item, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static FlowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FlowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the view is detached and has no parent layout parameters.
        return DataBindingUtil.<FlowItemBinding>inflate(inflater, R.layout.flow_item, null, false, bindingComponent);
    }

    @NonNull
    public static FlowItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FlowItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast narrows the inherited ViewDataBinding result to this layout's type.
        return (FlowItemBinding)bind(bindingComponent, view, R.layout.flow_item);
    }
}
