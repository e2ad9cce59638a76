/*
 * Gives callers one way to get a binding for the doll_display_view layout, either by inflating it
 * or by attaching to a view that is already inflated. Each shorter overload fills in
 * DataBindingUtil's default DataBindingComponent and delegates to a fuller overload. Every path
 * therefore ends in DataBindingUtil.inflate or the inherited bind, always with the same layout id.
 * This class declares no views or variables; its subclass supplies the binding behavior.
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

public abstract class DollDisplayViewBinding extends ViewDataBinding {

    /**
     * localFieldCount goes unchanged to ViewDataBinding, which sizes its per-field observer slots
     * from it.
     */
    protected DollDisplayViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static DollDisplayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DollDisplayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, LayoutInflater uses root only to build layout parameters,
        // and the returned view stays detached.
        return DataBindingUtil.<DollDisplayViewBinding>inflate(inflater, R.layout.doll_display_view, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static DollDisplayViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DollDisplayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false yields a detached view with no parent-derived
        // layout parameters.
        return DataBindingUtil.<DollDisplayViewBinding>inflate(inflater, R.layout.doll_display_view, null, false, bindingComponent);
    }

    @NonNull
    public static DollDisplayViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DollDisplayViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The inherited bind is typed as ViewDataBinding, so the result is cast to this layout's
        // binding type.
        return (DollDisplayViewBinding)bind(bindingComponent, view, R.layout.doll_display_view);
    }
}
