package com.gallania.base;

import com.quararen.core.ActivityProvider;
import com.quararen.frame.mvp.MvpView;

/**
 * 页面Presenter基类，由BaseMvpActivity/BaseMvpFragment创建并绑定；页面以handleIntent交入参数，
 * 返回false时页面关闭。getHost/getView/getMvpView/getBaseActivity/getActivityHandler 都返回 getHandler()。
 */
public abstract class BasePresenter<V extends MvpView> extends com.quararen.frame.mvp.BasePresenter<V> {

    /**
     * Same reference as view; set and cleared together with it.
     */
    protected V mView;

    @Override
    public void attachView(V view) {
        super.attachView(view);
        mView = view;
    }

    @Override
    public void detachView() {
        super.detachView();
        mView = null;
    }

    /**
     * Called by the page in its onDestroy, before detachView.
     */
    public void onDestroy() {
    }

    public ActivityProvider getHost() {
        return getHandler();
    }

    public ActivityProvider getView() {
        return getHandler();
    }

    public ActivityProvider getMvpView() {
        return getHandler();
    }

    public ActivityProvider getBaseActivity() {
        return getHandler();
    }

    public ActivityProvider getActivityHandler() {
        return getHandler();
    }
}
