/*
 * Adds data binding to a BaseFragment2 subclass: once the superclass builds the container view,
 * that view is bound and kept in binding, typed by B.
 */
package com.quararen.frame.bind;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.quararen.frame.BaseFragment2;

/**
 * databinding 支持的Fragment
 *
 */
public abstract class    DataBindingFragment<B extends ViewDataBinding> extends BaseFragment2 {

    protected B binding;

    @Override
    protected View createContainerView(LayoutInflater inflater, int containerId) {
        View view = super.createContainerView(inflater, containerId);
        bindView(view);
        return view;
    }

    /**
     * Binds only a non-null view whose tag is a String; otherwise binding keeps its previous
     * value, which is null before any bind.
     */
    protected B bindView(View view) {
        if (view != null) {
            Object binding = view.getTag();
            if (binding != null && binding instanceof String) {
                this.binding = DataBindingUtil.bind(view);
            }
        }
        return this.binding;

    }


    @Override
    protected void initView(View view) {

    }



}
