/*
 * Applies the same binding step as BindMvpFragment, hooked into the three-argument
 * createContainerView of FinalMvpFragment, which also receives the parent container.
 */
package com.quararen.frame.mvp;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FinalBindMvpFragment<P extends BasePresenter, B extends ViewDataBinding> extends FinalMvpFragment<P> {

    protected B mBinding;

    @Override
    protected View createContainerView(LayoutInflater inflater, ViewGroup container, int layout) {
        View view = super.createContainerView(inflater, container, layout);
        // The binding returned here is ignored, and subclasses reach it through mBinding instead.
        createBinding(view);
        return view;
    }

    protected B createBinding(View view) {
        if (view != null) {
            Object tag = view.getTag();
            if (tag != null && tag instanceof String) {
                // Untagged views and views with a non-String tag are skipped, which leaves
                // mBinding unchanged, so subclasses must cope with a null binding.
                this.mBinding = DataBindingUtil.bind(view);
            }
        }

        return mBinding;
    }

    @Override
    protected void initView(View view) {

    }
}
