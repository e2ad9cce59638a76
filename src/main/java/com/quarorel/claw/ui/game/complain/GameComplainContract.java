/*
 * Pairs the complaint screen's view callbacks, which the presenter drives to show an order, list
 * reasons and confirm a submit, with a presenter type that adds nothing to the generic one.
 */
package com.quarorel.claw.ui.game.complain;

import com.quarorel.claw.models.game.GameComplainReason;
import com.quarorel.claw.models.game.GameHistoryBean;
import com.quararen.frame.mvp.MvpView;
import com.quararen.frame.mvp.Presenter;

import java.util.List;

public class GameComplainContract {

    interface ComplainView extends MvpView {

        void showOrderDetail(GameHistoryBean bean);

        void showComplainSuccess();

        void showReasons(List<GameComplainReason> reasons);
    }

    interface ComplainPresenter extends Presenter<ComplainView> {
    }
}
