/*
 * Static wrappers for user requests: profile and wealth reads, profile and nickname changes, a
 * paid nickname order, third-party binding, doll follow and wish creation. Each method packs its
 * arguments into a RequestOptions under the server's key names, passes the path, options and
 * callback to HttpManager, and returns the rx.Subscriber it produces. No fields are kept, so every
 * call stands alone, and any order among checkNickname, modifyNickname and modifyNicknamePaid is
 * left to the callers.
 */
package com.quarorel.claw.api;

import com.quarorel.claw.models.NickNameCheckEntity;
import com.quarorel.claw.models.rich.Order;
import com.quarorel.claw.models.user.Rich;
import com.quarorel.claw.models.user.User;
import com.quararen.request.RequestOptions;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;
import com.gallania.base.bean.EmptyResponse;

/**
 * 用户资料、财富、昵称、第三方绑定、关注与心愿。
 */
public class UserApi {

    public static rx.Subscriber getSelfInfo(HttpCallback<User> callback) {
        return HttpManager.requestBean("/user/info/self", callback);
    }

    public static rx.Subscriber getRichInfo(HttpCallback<Rich> callback) {
        return HttpManager.requestBean("/user/info/rich", callback);
    }

    public static rx.Subscriber getUserInfoById(int uid, HttpCallback<User> callback) {
        // The uid is appended to the path, so uid 1024 gives common/user/info/1024.
        return HttpManager.requestBean("common/user/info/" + uid, callback);
    }

    /**
     * 参数为 null 的字段不修改（不发送）。
     */
    public static rx.Subscriber modifyProfile(String nickname, String portrait, Integer gender, String profession,
                                              Integer emotion, String birth, String description, Integer city,
                                              HttpCallback<EmptyResponse> callback) {
        // All eight fields are put whether null or not; the boxed Integer parameters let gender,
        // emotion and city be left null the same way the strings can.
        RequestOptions options = new RequestOptions();
        options.put("nickname", nickname);
        options.put("portrait", portrait);
        options.put("gender", gender);
        options.put("profession", profession);
        options.put("emotion", emotion);
        options.put("birth", birth);
        options.put("description", description);
        options.put("city", city);
        return HttpManager.requestBeanRaw("/user/info/modify", options, callback);
    }

    public static rx.Subscriber checkNickname(String nickname, HttpCallback<NickNameCheckEntity> callback) {
        RequestOptions options = new RequestOptions();
        options.put("nickname", nickname);
        return HttpManager.requestBeanWithOptions("/user/info/nickname_check", options, callback);
    }

    /**
     * This is the free nickname change, with an empty reply; modifyNicknamePaid below handles the
     * paid case and returns an Order instead.
     */
    public static rx.Subscriber modifyNickname(String nickname, HttpCallback<EmptyResponse> callback) {
        RequestOptions options = new RequestOptions();
        options.put("nickname", nickname);
        return HttpManager.requestBeanRaw("/user/info/nickname_modify", options, callback);
    }

    /**
     * 改名需付费时下单，payType 为支付方式。
     */
    public static rx.Subscriber modifyNicknamePaid(String nickname, String payType, HttpCallback<Order> callback) {
        // The order is created under the payment path rather than the user path, and its reply is
        // parsed as an Order.
        RequestOptions options = new RequestOptions();
        options.put("nickname", nickname);
        options.put("payType", payType);
        return HttpManager.requestBeanRaw("/payment/order/nickname", options, callback);
    }

    public static rx.Subscriber bindThirdParty(int type, String openId, String accessToken, String unionId,
                                               HttpCallback<EmptyResponse> callback) {
        RequestOptions options = new RequestOptions();
        // The keys openid and unionid are all lower case while the parameters are camel case; keep
        // these exact spellings if the parameters are renamed.
        options.put("type", type);
        options.put("openid", openId);
        options.put("accessToken", accessToken);
        options.put("unionid", unionId);
        return HttpManager.requestBeanRaw("/grant/auth/bind", options, callback);
    }

    /**
     * favor 为 true 关注娃娃，false 取消关注。
     */
    public static rx.Subscriber setFocus(boolean favor, int wawaId, HttpCallback<Void> callback) {
        RequestOptions options = new RequestOptions();
        options.put("wawaId", wawaId);
        // The boolean becomes 1 for follow and 0 for unfollow, and the callback is typed Void.
        options.put("focus", favor ? 1 : 0);
        return HttpManager.requestBeanRaw("/user/focus/wawa", options, callback);
    }

    /**
     * images 为已上传图片的 key 列表。
     */
    public static rx.Subscriber createWish(String content, String images, HttpCallback<EmptyResponse> callback) {
        RequestOptions options = new RequestOptions();
        options.put("content", content);
        // images is a single string, so when there are several keys the caller must join them into
        // one value before calling.
        options.put("images", images);
        return HttpManager.requestBeanRaw("/user/wish/create", options, callback);
    }
}
