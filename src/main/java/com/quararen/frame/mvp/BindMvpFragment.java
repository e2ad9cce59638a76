/*
 * Fragment layer that attaches a data binding object to the container view right after the parent
 * class inflates it.
 */
package com.quararen.frame.mvp;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BindMvpFragment<P extends BasePresenter, B extends ViewDataBinding> extends MvpFragment<P> {

    protected B mBinding;

    @Override
    protected View createContainerView(LayoutInflater inflater, int layout) {
        View view = super.createContainerView(inflater, layout);
        createBinding(view);
        return view;
    }

    protected B createBinding(View view) {
        if (view != null) {
            Object tag = view.getTag();
            // Only a view whose tag is a String gets bound; otherwise mBinding keeps its previous
            // value, which may be null.
            if (tag != null && tag instanceof String) {
                this.mBinding = DataBindingUtil.bind(view);
            }
        }

        return mBinding;
    }

    @Override
    protected void initView(View view) {

    }
}
