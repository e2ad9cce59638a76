/*
 * Exposes the five views of the fragment_doll_detail layout as final fields, holds one bindable
 * DollBean variable, and offers inflate and bindView factories. The doll field is read through
 * getDoll and written by setDoll, which FragmentDollDetailBindingImpl implements. That class's
 * setVariable also routes to setDoll. Overloads without a DataBindingComponent take
 * DataBindingUtil's default and defer to the fuller overload.
 */
package com.quarorel.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.quarorel.claw.R;
import com.quarorel.claw.models.doll.DollBean;

public abstract class FragmentDollDetailBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected DollBean doll;

    /**
     * Parameter names differ from the field names: dividerLine becomes divider, imgClose becomes
     * closeButton, ivToTop becomes toTopButton and rlTopView becomes topView.
     */
    protected FragmentDollDetailBinding(
            android.databinding.DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount
            , View dividerLine
            , ImageButton imgClose
            , AppCompatImageView ivToTop
            , RecyclerView recyclerView
            , RelativeLayout rlTopView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.divider = dividerLine;
        this.closeButton = imgClose;
        this.toTopButton = ivToTop;
        this.recyclerView = recyclerView;
        this.topView = rlTopView;
    }
    //getters


    @Nullable
    public DollBean getDoll() {
        // Null until setDoll stores a value.
        return doll;
    }

    @NonNull
    public final View divider;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final AppCompatImageView toTopButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout topView;

    @Nullable
    public static FragmentDollDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // getDefaultComponent returns null until a default component has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDollDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a detached tree, so the root's layout_
        // attributes get no parent LayoutParams.
        return android.databinding.DataBindingUtil.<FragmentDollDetailBinding>inflate(inflater, com.quarorel.claw.R.layout.fragment_doll_detail, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentDollDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDollDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated root is added to root; the binding is returned
        // either way.
        return android.databinding.DataBindingUtil.<FragmentDollDetailBinding>inflate(inflater, com.quarorel.claw.R.layout.fragment_doll_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDollDetailBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDollDetailBinding bindView(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // view must be the root of a fragment_doll_detail layout; the result of bind is cast to
        // this type.
        return (FragmentDollDetailBinding) bind(bindingComponent, view, R.layout.fragment_doll_detail);
    }
    /**
     * FragmentDollDetailBindingImpl's version stores the value without setting a dirty bit or
     * requesting a rebind.
     */
    public abstract void setDoll(@Nullable DollBean Doll);
}
