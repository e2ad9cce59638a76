/*
 * Pairs the deposit screen's presenter with View2, the calls the presenter uses to show a page of
 * deposits, the end of paging, or a load error.
 */
package com.quarorel.claw.ui.prizes.deposit;

import com.quarorel.claw.models.deposit.DepositBean;
import com.quararen.frame.mvp.MvpView;

import java.util.List;

public class DepositContract {

    interface Presenter extends com.quararen.frame.mvp.Presenter<DepositContract.View2> {

    }

    interface View2 extends MvpView {

        /**
         * 没有后续页
         */
        void showLoadFinished();

        void showDeposits(List<DepositBean> deposits);

        void showLoadError();
    }
}
