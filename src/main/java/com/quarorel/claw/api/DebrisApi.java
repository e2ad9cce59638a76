/*
 * Requests a lucky debris draw with no parameters and claims debris by id, returning each call's
 * rx.Subscriber.
 */
package com.quarorel.claw.api;

import com.quarorel.claw.models.debris.DebrisDialogEntity;
import com.quararen.request.RequestOptions;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;
import com.gallania.base.bean.EmptyResponse;

/**
 * 碎片：幸运碎片弹窗与领取。
 */
public class DebrisApi {

    public static rx.Subscriber drawLuckyDebris(HttpCallback<DebrisDialogEntity> callback) {
        return HttpManager.requestBean("/user/splinter/lucky", callback);
    }

    public static rx.Subscriber obtainDebris(int id, HttpCallback<EmptyResponse> callback) {
        RequestOptions options = new RequestOptions();
        // The id is the only parameter, and the reply is expected to be an EmptyResponse.
        options.put("id", id);
        return HttpManager.requestBeanRaw("/user/splinter/obtain", options, callback);
    }
}
