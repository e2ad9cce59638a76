/*
 * A view exposes its presenter and an activity provider.
 */
package com.quararen.frame.mvp;

import com.quararen.core.ActivityProvider;

public interface MvpView {

    Presenter getPresenter();

    ActivityProvider getActivityHandler();
}
