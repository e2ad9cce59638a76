/*
 * Declares the splash MVP contract: the view shows a splash image or guide pages, and the
 * presenter exposes clearCache.
 */
package com.quarorel.claw.ui.splash;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;

public interface SplashContract {

    interface View2 extends MvpView {

        void showSplashImage(String url, boolean local);

        void showGuidePages();
    }

    interface Presenter extends MvpPresenter<View2> {

        void clearCache();
    }

}
