/*
 * Pairs the presenter and view interfaces for the caught-doll detail screen: the presenter takes a
 * doll, loads its detail and submits a choice, while the view shows the doll, a count, the record
 * list and share content.
 */
package com.quarorel.claw.ui.dollfragments;

import com.quarorel.claw.models.doll.DollFragmentsBean;
import com.quararen.frame.mvp.MvpView;
import com.quararen.frame.mvp.Presenter;
import com.quararen.share.ShareContent;

import java.util.List;

/**
 * 已抓娃娃详情
 */
public class DollDetailContract {
    interface DetailPresenter extends Presenter<DetailView> {
        void setDoll(DollFragmentsBean doll);

        void loadDetail();

        void submitChoice(String choice);
    }

    interface DetailView extends MvpView {
        void showDoll(DollFragmentsBean doll);

        void showCount(int count);

        void showRecords(List<DollFragmentsBean> dollList);

        void showShare(ShareContent shareData);
    }
}
