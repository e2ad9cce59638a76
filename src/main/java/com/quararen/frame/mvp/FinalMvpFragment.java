/*
 * MVP fragment that creates its presenter with MvpFragment.createPresenter in onCreate, attaches
 * itself as the view and detaches in onDestroy before the superclass call. Unlike MvpFragment, it
 * inflates the layout against the container without attaching, which keeps the root's layout
 * params. createPresenter may return null, and each presenter use here is guarded.
 */
package com.quararen.frame.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quararen.core.ActivityProvider;

/**
 * 同 MvpFragment，布局按容器的布局参数填充
 */
public abstract class FinalMvpFragment<P extends BasePresenter> extends Fragment implements MvpView {
    protected P presenter;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getClass passes the concrete subclass, which is where the presenter type argument is
        // declared. A failure to instantiate surfaces as a RuntimeException.
        presenter = (P) MvpFragment.createPresenter(getClass());
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = createContainerView(inflater, container, getLayoutId());
        initView(view);
        return view;
    }

    protected View createContainerView(LayoutInflater inflater, ViewGroup container, int layout) {
        return inflater.inflate(layout, container, false);
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public ActivityProvider getActivityHandler() {
        // The host activity must implement ActivityProvider, or the cast throws; before attachment
        // getActivity returns null.
        return (ActivityProvider) getActivity();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
