/*
 * Creates the fragment's presenter in onCreate from this class's type argument and attaches it. It
 * then feeds the presenter the arguments wrapped in an Intent, and destroys and detaches it in
 * onDestroy.
 */
package com.gallania.base;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quararen.core.ActivityProvider;
import com.quararen.frame.mvp.MvpView;

/**
 * MVP Fragment基类：presenter按类型参数创建并绑定，arguments包进Intent交给handleIntent。
 */
public abstract class BaseMvpFragment<P extends BasePresenter, B extends ViewDataBinding> extends BaseFragment<B>
        implements MvpView {

    protected P presenter;
    /**
     * Same object as presenter.
     */
    protected P mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs after super.onCreate and before onCreateView, so the view hooks find the presenter
        // ready.
        super.onCreate(savedInstanceState);
        presenter = PresenterFactory.create(getClass(), BaseMvpFragment.class);
        mPresenter = presenter;
        if (presenter != null) {
            presenter.attachView(this);
            // With no arguments handleIntent gets an empty Intent. Its return value is not used,
            // so unlike the activity the fragment stays open.
            Intent intent = new Intent();
            if (getArguments() != null) {
                intent.putExtras(getArguments());
            }
            presenter.handleIntent(intent);
        }
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public ActivityProvider getActivityHandler() {
        return this;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
            presenter.detachView();
        }
        super.onDestroy();
    }
}
