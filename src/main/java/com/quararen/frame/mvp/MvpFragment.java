/*
 * Base MVP fragment. onCreate builds a presenter from the subclass's generic type argument and
 * attaches this fragment as its view; onCreateView inflates the layout from getLayoutId and passes
 * it to initView; onDestroy detaches before calling the superclass. createPresenter is
 * package-visible, so FinalMvpFragment shares it. The layout is inflated with no parent, so the
 * layout_ attributes on its root are ignored.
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
 * MVP Fragment：presenter 按类型参数创建，onCreate 时绑定、onDestroy 时解绑
 */
public abstract class MvpFragment<P extends BasePresenter> extends Fragment implements MvpView {
    protected P presenter;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = (P) createPresenter(getClass());
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = createContainerView(inflater, getLayoutId());
        initView(view);
        return view;
    }

    protected View createContainerView(LayoutInflater inflater, int layout) {
        return inflater.inflate(layout, null);
    }

    /** 没有具体的 presenter 类型参数时为 null */
    static BasePresenter createPresenter(Class<?> viewClass) {
        // The runtime class is passed because the type argument is declared on the concrete
        // subclass, not on MvpFragment itself.
        Class<?> clazz = GenericTypeUtils.resolveGenericClass(viewClass);
        if (clazz == null) {
            return null;
        }
        try {
            // The presenter class needs an accessible no-argument constructor. Any failure,
            // including an abstract class, becomes a RuntimeException naming the class.
            return (BasePresenter) clazz.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("cannot create presenter " + clazz.getName(), e);
        }
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public ActivityProvider getActivityHandler() {
        // Throws ClassCastException if the host is not an ActivityProvider; returns null while the
        // fragment is not attached.
        return (ActivityProvider) getActivity();
    }

    @Override
    public void onDestroy() {
        // Detaching first means the presenter lets go of this fragment before the Fragment
        // teardown in super.onDestroy.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
