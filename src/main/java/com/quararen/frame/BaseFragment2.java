/*
 * Fragment base that inflates the layout from getLayoutId, passes it to initView and returns it as
 * the fragment's view. The layout is inflated with no parent, so the layout_ attributes on its
 * root are ignored; FinalFragment inflates against the container instead.
 */
package com.quararen.frame;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 基类：填充 getLayoutId 的布局后交给 initView
 */
public abstract class BaseFragment2 extends Fragment {

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = createContainerView(inflater, getLayoutId());
        initView(view);
        return view;
    }

    /**
     * Override to wrap or replace the inflated view; initView receives whatever this returns.
     */
    protected View createContainerView(LayoutInflater inflater, int layout) {
        return inflater.inflate(layout, null);
    }
}
