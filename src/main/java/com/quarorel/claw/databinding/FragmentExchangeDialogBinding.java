/*
 * Declares typed references to the views of fragment_exchange_dialog and the static calls that
 * produce them. Each inflate overload inflates that layout through DataBindingUtil, and each bind
 * overload wraps a view already inflated from it. Either way the library returns the concrete
 * subclass, whose constructor passes the views it found to the protected constructor here.
 * Overloads that take no component fall back to DataBindingUtil.getDefaultComponent(), which is
 * null unless one has been set.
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
 * Exchange dialog: the coin total, the list of prizes to exchange with its empty view, and select-all.
 */
public abstract class FragmentExchangeDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final android.widget.LinearLayout coinLayout;

    @NonNull
    public final android.widget.TextView exchangeCoinText;

    @NonNull
    public final android.widget.FrameLayout exchangeLiveLayout;

    /**
     * Nothing in this binding switches between recyclerView and emptyView, so the code holding the
     * binding decides which one is visible.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    @NonNull
    public final com.quarorel.claw.widget.EmptyCustomView emptyView;

    @NonNull
    public final android.widget.CheckBox totalCheckBox;

    /**
     * Views are stored exactly as passed, in declaration order, because the subclass supplies them
     * positionally. localFieldCount goes to the base class, which sizes its table of observed
     * fields from it.
     */
    protected FragmentExchangeDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView closeButton
        , android.widget.LinearLayout coinLayout
        , android.widget.TextView exchangeCoinText
        , android.widget.FrameLayout exchangeLiveLayout
        , android.support.v7.widget.RecyclerView recyclerView
        , com.quarorel.claw.widget.EmptyCustomView emptyView
        , android.widget.CheckBox totalCheckBox
        ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.coinLayout = coinLayout;
        this.exchangeCoinText = exchangeCoinText;
        this.exchangeLiveLayout = exchangeLiveLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.totalCheckBox = totalCheckBox;
    }

    /**
     * With attachToRoot true the new tree is added to root. With false, root only supplies layout
     * parameters, as in LayoutInflater.
     */
    @NonNull
    public static FragmentExchangeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExchangeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentExchangeDialogBinding>inflate(inflater, R.layout.fragment_exchange_dialog, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * hierarchy itself.
     */
    @NonNull
    public static FragmentExchangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExchangeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentExchangeDialogBinding>inflate(inflater, R.layout.fragment_exchange_dialog, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentExchangeDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view should be the root of a fragment_exchange_dialog inflation, since the lookup is
     * keyed by that layout id.
     */
    @NonNull
    public static FragmentExchangeDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentExchangeDialogBinding) bind(bindingComponent, view, R.layout.fragment_exchange_dialog);
    }
}
