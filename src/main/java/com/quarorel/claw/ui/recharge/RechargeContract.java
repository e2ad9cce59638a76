/*
 * MVP contract for the recharge screen. The presenter loads the product list, the user's balance
 * and the banner. The view receives these, plus upgrade-privilege data and the result of a
 * payment.
 */
package com.quarorel.claw.ui.recharge;

import com.quarorel.claw.models.level.PrivilegeChangeBean;
import com.quarorel.claw.models.rich.RechargeBannerBean;
import com.quarorel.claw.models.rich.RechargeProductItem;
import com.quarorel.claw.models.user.Rich;
import com.quararen.frame.mvp.MvpView;

import java.util.List;

public class RechargeContract {

    interface Presenter extends com.quararen.frame.mvp.Presenter<View> {
        void loadProducts();

        void refreshUser();

        void loadBanner();
    }

    interface View extends MvpView {

        void showProducts(List<RechargeProductItem> data);

        void showUser(Rich rich);

        void showBanner(RechargeBannerBean banner);

        void showPrivilege(PrivilegeChangeBean privilegeBean);

        /**
         * isSuccess selects the success or failure display. The presenter passes the order's
         * sendPrize text on success and an empty string on failure.
         */
        void showPayResult(boolean isSuccess, String msg);
    }
}
