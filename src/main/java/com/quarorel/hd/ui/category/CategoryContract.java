/*
 * Declares the two sides of the category room-list screen: a presenter with no extra methods, and
 * a view the presenter drives with banner, room pages, paging state, empty state and privilege
 * dialogs.
 */
package com.quarorel.hd.ui.category;

import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.models.level.PrivilegeChangeBean;
import com.quarorel.hd.models.home.BannerModel;
import com.quararen.frame.mvp.MvpView;

import java.util.List;

public interface CategoryContract {

    interface Presenter extends com.quararen.frame.mvp.Presenter<CategoryView> {

    }

    interface CategoryView extends MvpView {

        void showNoMoreData();

        void showPrivilegeChange(PrivilegeChangeBean item);

        void showBanner(BannerModel bannerBlock);

        /**
         * The presenter in this package always passes 0 for registerLimitTime and sets isFirstPage
         * when page 1 was requested.
         */
        void showRooms(List<Room> rooms, boolean isFirstPage,long registerLimitTime);

        void showEmptyState(boolean isError);

        void loadMoreComplete();

        void finishRefresh();
    }
}
