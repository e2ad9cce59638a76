/*
 * Declares the paging contract for a doll's catch records: the presenter loads numbered pages and
 * tracks the next page to request, and the view adds rows and shows the load-more and empty
 * states.
 */
package com.quarorel.claw.ui.fragment.record;

import com.quarorel.claw.models.Video;
import com.quarorel.claw.models.doll.DollItemData;
import com.quararen.frame.mvp.MvpView;

import java.util.List;

/**
 * 娃娃列表
 */

public interface CatchRecordContract {

    interface View2 extends MvpView {
        void updateEmptyState();

        void playVideo(Video video);

        void onLoadSuccess();

        void onLoadEnd();

        void showItems(List<DollItemData> dollItemData, boolean isFirst);
    }

    interface Presenter extends com.quararen.frame.mvp.Presenter<View2> {

        /**
         * In the presenter, page 1 replaces the list and any later page is appended.
         */
        void loadPage(int dollRid, int page);

        int getPage();

        void playVideo(Video video);
    }
}
