/*
 * Declares the views of the fragment_exchange layout, including one included layout held as
 * IncludedBarBinding, and offers inflate and bindView factories. The constructor stores each view
 * once. It also registers includedBar as a contained binding, so rebind requests from that nested
 * binding are routed through this one. Overloads without a DataBindingComponent take
 * DataBindingUtil's default and defer to the fuller overload, so only the last inflate and the
 * last bindView reach the library.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarorel.claw.R;

public abstract class FragmentExchangeBinding extends ViewDataBinding {

    /**
     * Parameter names differ from the field names: rlTopBar becomes topBar. The rest keep their
     * names, and includedBar arrives as a binding rather than a View.
     */
    protected FragmentExchangeBinding(
            android.databinding.DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount
            , RelativeLayout rlTopBar
            , ImageButton backButton
            , IncludedBarBinding includedBar
            , TextView titleText
            , LinearLayout contentLayout
            , RecyclerView firstList
            , RecyclerView secondList
            , RelativeLayout bottomLayout
            , CheckBox selectCheckBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.topBar = rlTopBar;
        this.backButton = backButton;
        this.includedBar = includedBar;
        // Makes this binding the container of includedBar, so a requestRebind on includedBar is
        // forwarded to this binding instead of scheduling its own pass.
        setContainedBinding(this.includedBar);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.bottomLayout = bottomLayout;
        this.selectCheckBox = selectCheckBox;
    }

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final CheckBox selectCheckBox;

    @Nullable
    public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        // getDefaultComponent returns null until a default component has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a detached tree, so the root's layout_
        // attributes get no parent LayoutParams.
        return android.databinding.DataBindingUtil.<FragmentExchangeBinding>inflate(inflater, com.quarorel.claw.R.layout.fragment_exchange, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated root is added to root; the binding is returned
        // either way.
        return android.databinding.DataBindingUtil.<FragmentExchangeBinding>inflate(inflater, com.quarorel.claw.R.layout.fragment_exchange, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentExchangeBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExchangeBinding bindView(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // view must be the root of a fragment_exchange layout; the result of bind is cast to this
        // type.
        return (FragmentExchangeBinding) bind(bindingComponent, view, R.layout.fragment_exchange);
    }

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView firstList;

    /**
     * The included layout's views are reached through this binding's own fields, not through
     * fields of this class.
     */
    @NonNull
    public final IncludedBarBinding includedBar;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView titleText;
}
