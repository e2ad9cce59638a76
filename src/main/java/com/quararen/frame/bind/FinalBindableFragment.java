/*
 * Gives FinalFragment subclasses a data binding: the view built by the superclass's createView is
 * bound and stored in binding, typed by B, and initView is left empty.
 */
package com.quararen.frame.bind;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quararen.frame.FinalFragment;

/**
 * databinding 支持的Fragment
 *
 */
public abstract class FinalBindableFragment<B extends ViewDataBinding> extends FinalFragment {

    protected B binding;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup viewgroup, int bundle) {
        View view = super.createView(inflater, viewgroup, bundle);
        bindView(view);
        return view;
    }

    /**
     * A null view, or a tag that is missing or not a String, skips binding, so the returned
     * binding may be null or an earlier one.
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
