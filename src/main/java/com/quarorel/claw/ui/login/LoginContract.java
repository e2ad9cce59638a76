/*
 * Empty MVP contract that pairs the login view with its presenter type.
 */
package com.quarorel.claw.ui.login;

import com.quararen.frame.mvp.MvpView;

public interface LoginContract {

    interface View2 extends MvpView {
    }

    interface Presenter extends com.quararen.frame.mvp.Presenter<View2> {
    }

}
