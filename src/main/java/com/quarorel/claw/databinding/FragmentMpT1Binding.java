/*
 * Exposes the views of fragment_mp_t1 and the static calls that inflate or bind that layout. Those
 * views are a list with its empty view, a select-all check box and two buttons. Every overload
 * ends in DataBindingUtil with R.layout.fragment_mp_t1, which returns the concrete subclass. That
 * subclass's constructor passes the found views to the protected constructor here in declaration
 * order. Overloads without a component use DataBindingUtil's default one, which is null unless
 * set.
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
 * Prizes waiting to ship: the list with its empty view, select-all, and the exchange and ship buttons.
 */
public abstract class FragmentMpT1Binding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    @NonNull
    public final com.quarorel.claw.widget.EmptyCustomView emptyView;

    /**
     * Nothing in this binding links allSelectCheckBox to the list rows or to the buttons. Any such
     * wiring belongs to the code holding the binding.
     */
    @NonNull
    public final android.widget.CheckBox allSelectCheckBox;

    @NonNull
    public final android.widget.Button exchangeButton;

    @NonNull
    public final android.widget.Button shipButton;

    /**
     * Parameter order must match the subclass's positional casts. Swapping the two Button
     * parameters would still compile but would assign exchangeButton and shipButton the wrong
     * views.
     */
    protected FragmentMpT1Binding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
        , com.quarorel.claw.widget.EmptyCustomView emptyView
        , android.widget.CheckBox allSelectCheckBox
        , android.widget.Button exchangeButton
        , android.widget.Button shipButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.allSelectCheckBox = allSelectCheckBox;
        this.exchangeButton = exchangeButton;
        this.shipButton = shipButton;
    }

    /**
     * With attachToRoot true the tree is added to root. With false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentMpT1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMpT1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMpT1Binding>inflate(inflater, R.layout.fragment_mp_t1, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds getRoot() to a hierarchy.
     */
    @NonNull
    public static FragmentMpT1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMpT1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMpT1Binding>inflate(inflater, R.layout.fragment_mp_t1, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentMpT1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view should be the root of a fragment_mp_t1 inflation, since the lookup is keyed by that
     * layout id.
     */
    @NonNull
    public static FragmentMpT1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMpT1Binding) bind(bindingComponent, view, R.layout.fragment_mp_t1);
    }
}
