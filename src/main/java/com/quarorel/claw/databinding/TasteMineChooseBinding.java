/*
 * Exposes the tab strip and page container of taste_mine_choose_activity as public final fields
 * that the constructor sets once. Each inflate overload ends in DataBindingUtil.inflate with this
 * layout id, and both bind overloads go through ViewDataBinding.bind, so callers get the concrete
 * subclass without naming it. Overloads that take no component fall back to
 * DataBindingUtil.getDefaultComponent.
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
 * My taste picks: the tabs over their pages.
 */
public abstract class TasteMineChooseBinding extends ViewDataBinding {
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;

    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the subclass in this
     * package passes 0.
     */
    protected TasteMineChooseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.design.widget.TabLayout tabLayout
        , android.support.v4.view.ViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TasteMineChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form, so the layout id is named in only two inflate
        // overloads.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TasteMineChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TasteMineChooseBinding>inflate(inflater, R.layout.taste_mine_choose_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TasteMineChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TasteMineChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned root is detached and
        // carries no layout params until it is added somewhere.
        return DataBindingUtil.<TasteMineChooseBinding>inflate(inflater, R.layout.taste_mine_choose_activity, null, false, bindingComponent);
    }

    @NonNull
    public static TasteMineChooseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TasteMineChooseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes this layout's id along with the view so the binding built for it is of this
        // class, which the cast relies on.
        return (TasteMineChooseBinding) bind(bindingComponent, view, R.layout.taste_mine_choose_activity);
    }
}
