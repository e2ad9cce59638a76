/*
 * Presenter contract: hand out an activity provider, and attach or detach a view.
 */
package com.quararen.frame.mvp;

import com.quararen.core.ActivityProvider;

public interface Presenter<V extends MvpView> {

    ActivityProvider getHandler();

    /**
     * 绑定View
     */
    void attachView(V view);

    /**
     * 取消绑定View
     */
    void detachView();
}
