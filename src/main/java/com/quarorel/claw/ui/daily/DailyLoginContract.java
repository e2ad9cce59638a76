/*
 * Declares the daily sign-in view contract: show a claimed prize and re-enable the claim button.
 */
package com.quarorel.claw.ui.daily;

import com.quarorel.claw.models.prize.PrizeTask;
import com.quararen.frame.mvp.MvpView;

public interface DailyLoginContract {
    interface View2 extends MvpView {

        void showReceivedPrize(PrizeTask prize);

        void enableClaim();
    }

    interface Presenter extends com.quararen.frame.mvp.Presenter<View2> {
    }
}
