/*
 * Declares the view and presenter pair for the delivery-tracking screen: the presenter's loadInfo
 * fetches the data and hands the result to the view's showInfo for rendering.
 */
package com.quarorel.claw.ui.fragment.express;

import com.quarorel.claw.models.express.ExpressInfo;
import com.quararen.frame.mvp.MvpView;

/**
 * 物流信息接口引用
 */

public interface ExpressInfoContract {
    interface View2 extends MvpView {
        /**
         * 显示物流信息
         *
         * @param expressInfo 信息体
         */
        void showInfo(ExpressInfo expressInfo);
    }

    interface Presenter extends com.quararen.frame.mvp.Presenter<View2> {
        /**
         * 加载信息
         */
        void loadInfo();
    }
}
