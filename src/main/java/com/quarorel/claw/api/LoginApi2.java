/*
 * Handles sign-in and sign-out: login by type, mobile login with an SMS code, sending that code,
 * QQ login, logout, a session check, and device login without registration. Each method builds its
 * own options and makes one request. Nothing is stored here, so every token and id comes from the
 * caller, except in loginNoRegister, which reads the Android id itself. A mobile login needs a
 * code, which sendSmsCode asks the server to send.
 */
package com.quarorel.claw.api;

import com.quarorel.claw.models.user.LoginData;
import com.quararen.request.RequestOptions;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;
import com.quararen.http.bean.BaseBean;
import com.quararen.util.DeviceUtils;
import com.gallania.base.bean.EmptyResponse;

public class LoginApi2 {
    public static rx.Subscriber login(int loginType, String accessToken, String openId, HttpCallback<LoginData> callback) {
        RequestOptions options = new RequestOptions();
        options.put("loginType", loginType);
        options.put("accessToken", accessToken);
        // The open id goes under the lowercase key openid, the same key loginByQq uses.
        options.put("openid", openId);

        return HttpManager.requestBeanRaw("/grant/auth/login", options, callback);
    }

    public static rx.Subscriber loginByMobile(String phoneNumber, String sms, HttpCallback<LoginData> callback) {

        RequestOptions options = new RequestOptions();
        options.put("mobile", phoneNumber);
        options.put("verify", sms);
        return HttpManager.requestBeanRaw("/grant/auth/login/mobile", options, callback);
    }

    public static rx.Subscriber sendSmsCode(String phoneNumber, HttpCallback<BaseBean<Void>> callback) {
        RequestOptions options = new RequestOptions();
        options.put("mobile", phoneNumber);
        // Goes through requestViaC rather than requestBeanRaw, and its callback is typed
        // BaseBean<Void> rather than a model.
        return HttpManager.requestViaC("/grant/sms/send", options, callback);
    }


    public static rx.Subscriber loginByQq(String uid, String accessToken, String openId, HttpCallback<LoginData> callback) {
        RequestOptions options = new RequestOptions();
        // The uid parameter is sent under unionid, not uid.
        options.put("unionid", uid);
        options.put("accessToken", accessToken);
        options.put("openid", openId);
        options.put("appid", "YOUR_QQ_APP_ID");
        return HttpManager.requestBeanRaw("/grant/auth/login/app/qq", options, callback);
    }

    public static rx.Subscriber logout(HttpCallback<EmptyResponse> callback) {
        RequestOptions options = new RequestOptions();

        return HttpManager.requestBeanRaw("/grant/auth/logout", options, callback);
    }

    public static rx.Subscriber checkLogin(HttpCallback<LoginData> callback) {
        // Sends no options, because requestBean takes only the path.
        return HttpManager.requestBean("/grant/auth/check", callback);
    }

    public static rx.Subscriber loginNoRegister(HttpCallback<LoginData> callback) {
        RequestOptions options = new RequestOptions();
        // The device id is read from DeviceUtils when the call is made, so the caller passes no
        // id.
        options.put("deviceId", DeviceUtils.getAndroidId());
        return HttpManager.requestBeanRaw("/grant/auth/login/no_register", options, callback);
    }

}
