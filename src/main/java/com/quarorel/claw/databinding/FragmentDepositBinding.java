/*
 * Holds typed references to the views of the fragment_deposit layout and offers inflate and
 * bindView to obtain them. Overloads without a DataBindingComponent supply DataBindingUtil's
 * default and defer, so only the last inflate and the last bindView call the library. The seven
 * final view fields are declared in several places through the class. All of them are assigned
 * once in the constructor, from the views that FragmentDepositBindingImpl finds.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.quarorel.claw.R;
import com.quarorel.claw.widget.EmptyCustomView;

public abstract class FragmentDepositBinding extends ViewDataBinding {

    /**
     * Parameters arrive in the order FragmentDepositBindingImpl passes its slots: rootView takes
     * slot 3, cancelButton 6, confirmButton 7, selectAllCheckBox 5, bottomBar 4, emptyView 2 and
     * depositList 1.
     */
    protected FragmentDepositBinding(
            android.databinding.DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount
            , View rootView
            , Button cancelButton
            , Button confirmButton
            , CheckBox selectAllCheckBox
            , ConstraintLayout bottomBar
            , com.quarorel.claw.widget.EmptyCustomView emptyView
            , RecyclerView depositList
    ) {
        // _localFieldCount is passed through to ViewDataBinding; FragmentDepositBindingImpl passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);

        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.selectAllCheckBox = selectAllCheckBox;
        this.bottomBar = bottomBar;
        this.emptyView = emptyView;
        this.depositList = depositList;
    }


    /**
     * Holds the view with id bottom_bar_divide (slot 3); the subclass keeps the layout root in a
     * field of its own.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final CheckBox selectAllCheckBox;

    @Nullable
    public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which is null until one is set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a detached tree, so the root's layout_
        // attributes get no parent LayoutParams.
        return android.databinding.DataBindingUtil.<FragmentDepositBinding>inflate(inflater, com.quarorel.claw.R.layout.fragment_deposit, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated root is added to root; the binding is returned
        // either way.
        return android.databinding.DataBindingUtil.<FragmentDepositBinding>inflate(inflater, com.quarorel.claw.R.layout.fragment_deposit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDepositBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDepositBinding bindView(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // view must be the root of a fragment_deposit layout; the result of bind is cast to this
        // type.
        return (FragmentDepositBinding) bind(bindingComponent, view, R.layout.fragment_deposit);
    }

    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final RecyclerView depositList;

    /**
     * cancelButton holds the btn_exchange view and confirmButton holds the btn_ship view,
     * following the slots the subclass passes.
     */
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final EmptyCustomView emptyView;
}
