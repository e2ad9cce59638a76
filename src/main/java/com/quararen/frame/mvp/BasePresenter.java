/*
 * Keeps a presenter's view between attachView and detachView, and routes activity-provider and
 * lifecycle lookups through that view.
 */
package com.quararen.frame.mvp;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;

import com.quararen.core.ActivityProvider;
import com.quararen.util.Logger;

public abstract class BasePresenter<V extends MvpView> implements Presenter<V> {
    protected V view;

    public abstract boolean handleIntent(Intent intent);

    @Override
    public ActivityProvider getHandler() {
        //校验
        if (isViewDetached()) {
            Logger.error("you must call attach first or ui has finish");
            // A NullActivityHandler stands in, so callers get a non-null provider even before
            // attach or after detach.
            return new NullActivityHandler();
        }

        return view.getActivityHandler();
    }

    /**
     * 拿到view的lifecycle
     */
    protected Lifecycle getLifecycle() {
        // The result depends on the view's concrete type, as resolved in
        // LifecycleUtils.getLifecycle2.
        return LifecycleUtils.getLifecycle2(this.view);
    }

    public boolean isViewDetached() {
        return view == null;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
