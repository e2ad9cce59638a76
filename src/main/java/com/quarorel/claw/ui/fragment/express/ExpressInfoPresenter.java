/*
 * Holds the order id taken from the launch intent, fetches that order's delivery data through
 * ExpressApi, and passes the result to the attached view. A failed request also reaches the view,
 * as showInfo(null), which the fragment turns into a placeholder.
 */
package com.quarorel.claw.ui.fragment.express;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.quarorel.claw.api.ExpressApi;
import com.quarorel.claw.models.express.ExpressInfo;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.gallania.base.BasePresenter;

/**
 * 物流信息
 */

public class ExpressInfoPresenter extends BasePresenter<ExpressInfoContract.View2> implements ExpressInfoContract.Presenter {
    private static final String TAG = ExpressInfoPresenter.class.getSimpleName();

    /**
     * Builds the key from the class's simple name, giving "ExpressInfoPresenter:order_id". The
     * fragment stores its argument under this key.
     */
    public static final String EXTRA_ORDER_ID = TAG + ":order_id";

    private String orderId = null;

    @Override
    public boolean handleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            orderId = bundle.getString(EXTRA_ORDER_ID);
        }
        // Returns true only when the extras hold a non-empty order id. Missing extras leave
        // orderId null and return false.
        return !TextUtils.isEmpty(orderId);
    }

    @Override
    public void loadInfo() {
        ExpressApi.getExpressInfo(orderId, new HttpCallback<ExpressInfo>() {
            @Override
            public void onSuccess(ExpressInfo expressInfo) {
                deliver(expressInfo);
            }

            public void deliver(ExpressInfo expressInfo) {
                // The view may no longer be attached when the response arrives, so delivery is
                // skipped in that case.
                if (view != null) {
                    view.showInfo(expressInfo);
                }
            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                // Only the failure case sends null to the view. A successful result has already
                // been delivered through onSuccess.
                if (!errorInfo.isSuccess()) {
                    if (view != null) {
                        view.showInfo(null);
                    }
                }
            }
        });
    }
}
