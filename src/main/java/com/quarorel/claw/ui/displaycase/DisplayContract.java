/*
 * Contract between the display screen and its presenter: the view requests pages and checks paging
 * state, and the presenter pushes each page's summary and items back.
 */
package com.quarorel.claw.ui.displaycase;

import com.quarorel.claw.models.display.DisplayListData;
import com.quarorel.claw.models.doll.WardrobeModel;
import com.quararen.frame.mvp.MvpView;
import com.quararen.frame.mvp.Presenter;

import java.util.List;

public interface DisplayContract {
    interface DisplayPresenter extends Presenter<DisplayView> {
        void loadWardrobe(int uid, int statPage);

        boolean isAllLoaded();

        int getPage();
    }

    interface DisplayView extends MvpView {

        void showSummary(DisplayListData<WardrobeModel> placeHolderModel);

        void appendItems(List<WardrobeModel> data);
    }
}
