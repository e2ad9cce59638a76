/*
 * Static wrappers for home popup and popup task requests. Each builds its parameters, if it has
 * any, and passes the path, the options and the caller's callback to HttpManager. It returns the
 * rx.Subscriber that HttpManager gives back. The callback's type argument fixes which model the
 * response is read into, and the methods keep no state, so they can be called in any order.
 */
package com.quarorel.claw.api;

import com.quarorel.claw.models.dialogConfig.HomeDialogConfig;
import com.quarorel.claw.models.prize.DailyTaskItem;
import com.quarorel.claw.models.prize.GiftBag;
import com.quararen.request.RequestOptions;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;
import com.gallania.base.bean.EmptyResponse;
import com.gallania.base.bean.ListData;

/**
 * 首页弹窗与弹窗任务：弹窗配置、回归任务、礼包领取、月卡/周卡奖励。
 */
public class PopupTaskApi {

    public static rx.Subscriber getPopupConfig(HttpCallback<ListData<HomeDialogConfig>> callback) {
        return HttpManager.requestBean("common/popup/config", callback);
    }

    public static rx.Subscriber getRegressTask(HttpCallback<DailyTaskItem> callback) {
        return HttpManager.requestBean("/user/task/regress", callback);
    }

    public static rx.Subscriber receiveGiftBag(String identity, HttpCallback<GiftBag> callback) {
        RequestOptions options = new RequestOptions();
        // The identity string is passed through as it is; nothing here checks it for null or
        // empty.
        options.put("identity", identity);
        return HttpManager.requestBeanRaw("/user/task/gift_bag", options, callback);
    }

    /**
     * type 为卡的种类（1 周卡、2 月卡）。
     */
    public static rx.Subscriber claimCardAward(int type, HttpCallback<EmptyResponse> callback) {
        RequestOptions options = new RequestOptions();
        // The int is put as given, so a value other than the two documented ones is not rejected
        // here and still reaches the server.
        options.put("type", type);
        return HttpManager.requestBeanRaw("/user/task/card_award", options, callback);
    }
}
