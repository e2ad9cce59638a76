/*
 * Drives a fragment through fixed hooks, so subclasses fill in only the steps they need. Argument
 * and state hooks run before the layout exists, and view hooks run once it is created. The
 * fragment also answers ActivityProvider calls by forwarding to the hosting activity, and wraps
 * event-bus registration with a once-only check.
 */
package com.gallania.base;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.gallania.base.event.EventBusHolder;
import com.quararen.core.ActivityProvider;

/**
 * Fragment基类：onCreateView先把arguments交给 initArguments/parseArguments/restoreArguments、
 * 保存的状态交给restoreState，再填充requestLayoutId并建立binding；onViewCreated依次调用
 * initView、initListener(s)、setViewData、initData、loadData。
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment implements ActivityProvider {

    /**
     * Null unless the inflated root carries a String tag, as data-binding layouts do.
     */
    protected B binding;
    /**
     * Same object as binding.
     */
    protected B mBinding;
    /**
     * The view returned by onCreateView, also handed out by getContentView.
     */
    protected View mRootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The three argument hooks all get the same Bundle, in this order; none runs when the
        // fragment has no arguments.
        if (args != null) {
            initArguments(args);
            parseArguments(args);
            restoreArguments(args);
        }
        // Runs only when the fragment is re-created with saved state, after the argument hooks.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
        // Inflated against container without attaching; the fragment manager adds the view itself.
        mRootView = inflater.inflate(requestLayoutId(), container, false);
        if (mRootView.getTag() instanceof String) {
            binding = DataBindingUtil.bind(mRootView);
            mBinding = binding;
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // view is the same object as mRootView from onCreateView.
        initView(view);
        // Both listener hooks run, initListener first.
        initListener(savedInstanceState);
        initListeners(savedInstanceState);
        setViewData(savedInstanceState);
        initData(savedInstanceState);
        // loadData runs last, once the views and data are set up.
        loadData(savedInstanceState);
    }

    protected abstract int requestLayoutId();

    protected void initArguments(Bundle args) {
    }

    protected void parseArguments(Bundle args) {
    }

    protected void restoreArguments(Bundle args) {
    }

    protected void restoreState(Bundle savedInstanceState) {
    }

    protected void initView(View view) {
    }

    protected void initListener(Bundle savedInstanceState) {
    }

    protected void initListeners(Bundle savedInstanceState) {
    }

    protected void setViewData(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void loadData(Bundle savedInstanceState) {
    }

    /**
     * Asked by the hosting dialog on back; true means the fragment handled it.
     */
    public boolean onBackPressed() {
        // Default: not handled.
        return false;
    }

    public View getContentView() {
        return mRootView;
    }

    @Override
    public Activity getActivityContext() {
        // Null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public FragmentManager getSupportFM() {
        // These forwarders need an attached fragment; when getActivity() is null they throw
        // NullPointerException.
        return getActivity().getSupportFragmentManager();
    }

    @Override
    public android.app.FragmentManager getFM() {
        return getActivity().getFragmentManager();
    }

    @Override
    public LayoutInflater getLayInflater() {
        return getLayoutInflater();
    }

    /**
     * The hosting activity's intent.
     */
    @Override
    public Intent getIntent() {
        return getActivity().getIntent();
    }

    @Override
    public Window getWindow() {
        return getActivity().getWindow();
    }

    /**
     * True once detached from the activity or the activity is destroyed.
     */
    @Override
    public boolean isDestroyed() {
        return getActivity() == null || getActivity().isDestroyed();
    }

    public void showToast(int resId) {
        // Skipped silently when the fragment is detached.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    public void registerEventBus(Object subscriber) {
        // Registered only once per subscriber.
        if (!EventBusHolder.getBus().isRegistered(subscriber)) {
            EventBusHolder.getBus().register(subscriber);
        }
    }

    public void unregisterEventBus(Object subscriber) {
        EventBusHolder.getBus().unregister(subscriber);
    }

    /**
     * Same as registerEventBus.
     */
    public void registerEvent(Object subscriber) {
        registerEventBus(subscriber);
    }

    public void unregisterEvent(Object subscriber) {
        unregisterEventBus(subscriber);
    }
}
