/*
 * Gives a BaseActivity a presenter that PresenterFactory makes from this class's type argument,
 * attached before the base onCreate runs its hooks.
 */
package com.gallania.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.quararen.frame.mvp.MvpView;

/**
 * MVP页面基类：presenter按类型参数创建，onCreate前绑定本页面，onDestroy时解绑。
 * 默认的checkData交给presenter.handleIntent处理。
 */
public abstract class BaseMvpActivity<P extends BasePresenter, B extends ViewDataBinding> extends BaseActivity<B>
        implements MvpView {

    protected P presenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        presenter = PresenterFactory.create(getClass(), BaseMvpActivity.class);
        if (presenter != null) {
            presenter.attachView(this);
        }
        // super.onCreate comes after attachView, so checkData can already ask the presenter
        // through handleIntent.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        // No presenter means the launch is accepted.
        return presenter == null || presenter.handleIntent(getIntent());
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // onDestroy runs while the view is still attached; detachView follows.
            presenter.onDestroy();
            presenter.detachView();
        }
        super.onDestroy();
    }
}
