/*
 * Pairs the view callbacks the presenter drives (show a page of rows, mark the end of the list,
 * report a failed load) with a presenter type bound to that view.
 */
package com.quarorel.claw.ui.prizes.status;

import com.quararen.frame.mvp.MvpView;

import java.util.List;

public class PrizesStatusContract {
    interface View2 extends MvpView {
        void showPrizes(List<PrizeItem> data);
        void showNoMore();
        void showLoadError();
    }

    interface Presenter extends com.quararen.frame.mvp.Presenter<View2> {

    }
}
