/*
 * Declares the presenter and view interfaces for the caught-doll list: the presenter loads dolls,
 * and the view shows them or an error message.
 */
package com.quarorel.claw.ui.dollfragments;

import com.quarorel.claw.models.doll.DollFragmentsBean;
import com.quararen.frame.mvp.MvpView;
import com.quararen.frame.mvp.Presenter;

import java.util.List;

/**
 * 已抓到娃娃列表
 */
class DollListContract {
    interface ListPresenter extends Presenter<ListView> {
        void loadDolls();
    }

    interface ListView extends MvpView {
        void showDolls(List<DollFragmentsBean> dolls);

        void showError(String message);
    }
}
