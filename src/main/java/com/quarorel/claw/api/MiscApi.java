/*
 * Groups unrelated calls, namely an image scan by file name, hot-word click reporting and version
 * info, each returning HttpManager's rx.Subscriber.
 */
package com.quarorel.claw.api;

import com.quarorel.claw.models.ScanDogResult;
import com.quarorel.claw.models.update.UpdateInfo;
import com.quararen.request.RequestOptions;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;
import com.gallania.base.bean.EmptyResponse;

/**
 * 零散接口：扫一扫、热词点击统计、版本检查。
 */
public class MiscApi {

    public static rx.Subscriber scanDog(String imgName, HttpCallback<ScanDogResult> callback) {
        RequestOptions options = new RequestOptions();
        // The image file name is sent under the key img.
        options.put("img", imgName);
        return HttpManager.requestBeanRaw("/common/activity/scan", options, callback);
    }

    /**
     * 只上报，不关心结果。
     */
    public static rx.Subscriber clickHotword(String content) {
        RequestOptions options = new RequestOptions();
        options.put("content", content);
        // An anonymous callback with an empty onSuccess discards the result. Failures get only
        // whatever HttpCallback does by default.
        return HttpManager.requestBeanRaw("common/hotword/click", options, new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse result) {
            }
        });
    }

    public static rx.Subscriber getVersionInfo(HttpCallback<UpdateInfo> callback) {
        return HttpManager.requestBean("common/setting/version", callback);
    }
}
