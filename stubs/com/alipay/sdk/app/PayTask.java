// Stand-in for Alipay's PayTask: there is no Alipay cashier here, so every payment answers unpaid (resultStatus 4000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * 结果与支付宝 SDK 相同的格式: resultStatus={..};result={..};memo={..}. 4000 = 订单支付失败.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={4000};result={};memo={支付宝不可用, 订单未支付}";
    }
}
