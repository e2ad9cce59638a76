/*
 * Pairs the record list's view callbacks for paging and list state with a presenter typed to that
 * view.
 */
package com.quarorel.claw.ui.game.wawa;

import com.quararen.frame.mvp.MvpView;
import com.quararen.frame.mvp.Presenter;

public class WawaGameContract {

    public interface ViewContract extends MvpView {
        void showNoMoreData();

        void finishLoadMore();

        void showListState(boolean isError);

    }

    public interface PresenterContract extends Presenter<ViewContract> {

    }
}
