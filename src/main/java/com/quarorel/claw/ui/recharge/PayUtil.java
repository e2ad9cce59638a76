/*
 * Turns an order created on the server into a payment through either the Alipay SDK or the WeChat
 * SDK, and reports the outcome to a PayCallback as an integer code. payOrder picks the channel
 * from the PayType. Each channel wraps the SDK call in an Observable that either emits a result
 * string or fails with a QuararenException. payOrder then reports 1 for an emission and the
 * exception's error code for a failure: -1 for failure, -2 for a cancelled payment.
 * createOrderAndPay first asks RechargeApi for an Order and then runs payOrder; it reports -3 when
 * the order cannot be created.
 */
package com.quarorel.claw.ui.recharge;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.braberex.log.Logger;
import com.quarorel.claw.R;
import com.quarorel.claw.api.RechargeApi;
import com.quarorel.claw.models.rich.Order;
import com.quarorel.claw.models.rich.RechargeProductItem;
import com.quarorel.claw.wxapi.WXEntryActivity;
import com.quararen.core.error.ErrorInfo;
import com.quararen.core.exception.QuararenException;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayUtil {

    private static final String TAG = ":PayUtil";

    /**
     * The Observable is cold: nothing happens until it is subscribed. PayTask.pay waits for the
     * Alipay flow to return, so the work runs on a new thread. Status 9000 and 8000 both count as
     * success: the raw result is emitted and the stream completes. Status 6001 fails with code -2
     * and the cancel message, and every other status fails with -1.
     */
    public static Observable<String> payByAlipay(final Activity activity, final String info) {
        return Observable.create((Observable.OnSubscribe<String>)(subscriber) -> {
            com.alipay.sdk.app.PayTask payUtil = new com.alipay.sdk.app.PayTask(activity);
            String rawResult = payUtil.pay(info, true);
            PayResult result = new PayResult(rawResult);
            Integer statusInt = Integer.valueOf(result.resultStatus);
            switch (statusInt) {
                case 9000:
                case 8000:
                    subscriber.onNext(result.result);
                    subscriber.onCompleted();
                    break;
                case 6001:
                    subscriber.onError(new QuararenException(-2,
                            activity.getString(R.string.pay_cancel)));
                    break;
                default:
                    subscriber.onError(new QuararenException(-1,
                            activity.getString(R.string.order_payment_failure)));
                    break;
            }
        }).subscribeOn(Schedulers.newThread());
    }

    /**
     * The app is registered with WeChat as soon as this is called, not at subscription. The
     * subscribe body runs on the main thread. It reads appid, mchId, prepayId, package, nonceStr,
     * timestamp and sign from the credential JSON; if any key is absent, getString throws
     * JSONException and the subscriber fails with -1. Success is never emitted here.
     */
    public static Observable<String> payByWeixin(final Activity activity, final String payInfo, @NonNull String wechatAppId) {
        final IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        api.registerApp(wechatAppId);
        return Observable.create((Observable.OnSubscribe<String>)(subscriber) -> {
            try {
                final PayReq req = new PayReq();
                JSONObject json = new JSONObject(payInfo);
                req.appId = json.getString("appid");
                req.partnerId = json.getString("mchId");
                req.prepayId = json.getString("prepayId");
                req.packageValue = json.getString("package");
                req.nonceStr = json.getString("nonceStr");
                req.timeStamp = json.getString("timestamp");
                req.sign = json.getString("sign");
                // The subscriber is handed to WXEntryActivity before the request is sent, because
                // this method never emits success or completion itself.
                WXEntryActivity.setPendingSubscriber(subscriber);
                boolean result = api.sendReq(req);
                // When sendReq returns false, or when the JSON parse fails, the subscriber is
                // given a failure (-1).
                if (!result) {
                    Logger.error("WXPay Failed");
                    subscriber.onError(new QuararenException(-1,
                            activity.getString(R.string.order_payment_failure)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                subscriber.onError(new QuararenException(-1,
                        activity.getString(R.string.order_payment_failure)));
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The result codes are 1 for success, -1 for failure and -2 for cancel. Observable errors that
     * are not QuararenException are only logged, and the callback is not called. For the Alipay
     * channel there is no observeOn, so the callback runs on the background thread that PayTask
     * used. If payType matches neither case, nothing is subscribed and the callback is never
     * called.
     */
    public static void payOrder(Activity activity, PayType payType, Order order, PayCallback callback) {
        Observable<String> schedulableSource = null;
        switch (payType) {
            case AliPay:
                schedulableSource = PayUtil.payByAlipay(activity, order.credential);
                break;
            case WeiXin:
                // The appid is read here only to check that WeChat is installed. payByWeixin
                // parses the same credential again to fill the request.
                String wechatAppId = null;
                try {
                    JSONObject json = new JSONObject(order.credential);
                    wechatAppId = json.getString("appid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(wechatAppId)) {
                    wechatAppId = "YOUR_WECHAT_APP_ID";
                }
                // When WeChat is missing, the method shows a toast and returns without calling the
                // callback, so the caller gets no result code.
                if (!isWeixinInstalled(activity, wechatAppId)) {
                    Toaster.showShortRes(activity, R.string.install_wechat_client);
                    return;
                }
                schedulableSource = PayUtil.payByWeixin(activity, order.credential, wechatAppId);
                break;
        }
        if (schedulableSource != null) {
            // Any emitted string maps to 1; its content is ignored. The completion handler is left
            // empty, because success has already been reported from onNext.
            schedulableSource.subscribe((result) -> {
                if(callback != null){
                    callback.onResult(1);
                }
            }, (throwable) -> {
                Logger.tag(TAG).e("payResult err" + throwable.getMessage());
                // Only QuararenException errors reach the callback; other throwables are only logged.
                if (throwable instanceof QuararenException) {
                    if(callback != null){
                        callback.onResult(((QuararenException) throwable).getErrorCode());
                    }
                }
            }, () -> {
            });
        }
    }

    public interface PayCallback {
        void onResult(int result);
    }

    public static boolean isWeixinInstalled(@NonNull Context context, @NonNull String appId) {
        IWXAPI wxAPI = WXAPIFactory.createWXAPI(context, appId);
        return wxAPI.isWXAppInstalled();
    }

    /**
     * 创建订单并支付
     */
    public static void createOrderAndPay(Activity activity, RechargeProductItem t, PayType payType, int payToyCoin, PayCallback callback) {
        // payToyCoin is passed to createOrder as its second argument, with the product's pid and
        // coin. On success the Order goes straight to payOrder with the same activity and
        // callback.
        RechargeApi.createOrder(payType, payToyCoin, t.getPid(), t.getCoin(), new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                handleOrder((Order) data);
            }

            public void handleOrder(Order order) {
                payOrder(activity, payType, order, callback);
            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                // When the request fails, the toast is shown only while the activity is still
                // alive. The callback still gets -3 either way.
                if (!errorInfo.isSuccess()) {
                    //失败弹窗提示
                    if (activity != null && !activity.isFinishing()) {
                        Toaster.showShort(activity, errorInfo.getErrorMessage());
                    }
                    if (callback != null) {
                        callback.onResult(-3);
                    }
                }
            }
        });

    }

}
