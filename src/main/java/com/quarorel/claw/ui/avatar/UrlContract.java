/*
 * Declares an empty presenter contract and a view that receives one URL string to show.
 */
package com.quarorel.claw.ui.avatar;

import com.quararen.frame.mvp.MvpView;

public interface UrlContract {
    interface Presenter extends com.quararen.frame.mvp.Presenter<View2> {

    }

    interface View2 extends MvpView {
        void showUrl(String url);
    }
}
