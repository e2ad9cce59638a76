/*
 * Contract between a view that renders a DollBean and the presenter that fetches it.
 */
package com.quarorel.claw.ui.fragment.detail;

import com.quarorel.claw.models.doll.DollBean;
import com.quararen.frame.mvp.MvpView;

public interface DollDetailContract {

    interface View2 extends MvpView {

        /** 显示娃娃数据 */
        void showDoll(DollBean doll);
    }

    interface Presenter extends com.quararen.frame.mvp.Presenter<DollDetailContract.View2> {
    }
}
