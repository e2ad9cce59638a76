/*
 * Bridges a web recharge request to payment: it creates an order for the coin amount, hands the
 * order to PayUtil for the chosen channel, and forwards PayUtil's result to the caller.
 * Separately, refreshRich reloads the balance into UserSession and posts a FlagHolder event on the
 * bus.
 */
package com.quarorel.claw.utils;

import android.app.Activity;

import com.quarorel.claw.api.RechargeApi;
import com.quarorel.claw.api.UserApi;
import com.quarorel.claw.bean.FlagHolder;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.models.rich.Order;
import com.quarorel.claw.models.user.Rich;
import com.quarorel.claw.ui.recharge.PayType;
import com.quarorel.claw.ui.recharge.PayUtil;
import com.gallania.base.event.EventBusHolder;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.util.Callback2;

/**
 * 网页发起的充值：按金额下单并调起支付，以及充值后刷新余额。
 */
public class RechargePresenter {
    private final Activity activity;

    public RechargePresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * type 为支付渠道（wx、alipay），money 为金币数。结果同 PayUtil：1 成功，负数为失败码（下单失败为 -3）。
     */
    public void recharge(String type, String money, final Callback2<Integer> callback) {
        // Only the exact AliPay value selects AliPay; any other string, including null, falls back
        // to WeChat.
        final PayType payType = PayType.AliPay.getValue().equals(type) ? PayType.AliPay : PayType.WeiXin;
        // money must be a decimal integer string; anything else throws NumberFormatException here,
        // before any request is made.
        RechargeApi.createOrder(payType, 0, 0, Integer.parseInt(money), new HttpCallback<Order>() {
            @Override
            public void onSuccess(Order order) {
                PayUtil.payOrder(activity, payType, order, callback::call);
            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                // -3 is sent only when the order request itself fails. On success, the callback
                // instead receives whatever PayUtil reports later.
                if (!errorInfo.isSuccess()) {
                    callback.call(-3);
                }
            }
        });
    }

    public void refreshRich() {
        UserApi.getRichInfo(new HttpCallback<Rich>() {
            @Override
            public void onSuccess(Rich rich) {
                UserSession.setRich(rich);
                EventBusHolder.getBus().post(new FlagHolder());
            }
        });
    }
}
