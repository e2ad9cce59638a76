/*
 * Pairs the paged list screen's callbacks with the presenter calls that load, refresh and report
 * its paging state.
 */
package com.quarorel.claw.ui.fishball;

import com.quarorel.claw.models.FishBallModel;
import com.quararen.frame.mvp.MvpView;

import java.util.List;

public interface FishBallContract {

    interface View2 extends MvpView {
        void showNoMoreData();

        void showList(List<FishBallModel> item);

        void finishLoadMore();

        void stopRefreshing();
    }

    interface Presenter extends com.quararen.frame.mvp.Presenter<View2> {
        void loadPage(int page);

        boolean isLoading();

        void refresh(int page);

        /**
         * The page the view requests when scrolling reaches the end.
         */
        int getPage();
    }
}
