/*
 * Contract between the live bottom bar and its presenter; BaseLiveBottomView implements
 * BottomView.
 */
package com.quarorel.claw.ui.live.base.bottom;

import com.quarorel.claw.models.game.CatchResultBean;
import com.quarorel.claw.models.pack.PropResConfig;
import com.quarorel.claw.proto.gateway.Msg;
import com.quararen.frame.mvp.MvpView;

public interface LiveBottomContract {

    /**
     * View side of the live room's bottom bar, driven by LiveBottomPresenter.
     */
    interface BottomView extends MvpView {
        void refreshAll();

        void refreshState();

        /**
         * In BaseLiveBottomView, setWaitingState and resetState both only recompute the start
         * button state.
         */
        void setWaitingState();

        void resetState();

        void showRecharge(boolean fromManual);

        void showSpecialProp(PropResConfig propInfo);

        void showCatchResult(CatchResultBean result);

        void onWeekRoomNotify(Msg.WeekRoomNotify notify);
    }
}
