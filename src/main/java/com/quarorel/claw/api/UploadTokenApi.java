/*
 * Requests num upload tokens from one grant path. The three methods differ only in the bucket
 * value they send: image, avatar or attachment. Each delivers a ListData of UploadTokenData
 * through the callback, and the methods share no state.
 */
package com.quarorel.claw.api;

import com.quarorel.claw.models.UploadTokenData;
import com.quararen.request.RequestOptions;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;
import com.gallania.base.bean.ListData;

public class UploadTokenApi {
    /**
     * num is passed as given with no check; for example, 3 asks for three image tokens.
     */
    public static rx.Subscriber getImageUploadTokens(int num, HttpCallback<ListData<UploadTokenData>> callback) {
        RequestOptions options = new RequestOptions();
        options.add("num",num);
        options.add("bucket","image");
        return HttpManager.requestBeanRaw("/grant/qiniu/token",options,callback);
    }

    public static rx.Subscriber getAvatarUploadTokens(int num, HttpCallback<ListData<UploadTokenData>> callback) {
        RequestOptions options = new RequestOptions();
        options.add("num",num);
        options.add("bucket","avatar");
        return HttpManager.requestBeanRaw("/grant/qiniu/token",options,callback);
    }

    public static rx.Subscriber getAttachmentUploadTokens(int num, HttpCallback<ListData<UploadTokenData>> callback) {
        RequestOptions options = new RequestOptions();
        options.add("num",num);
        options.add("bucket","attachment");
        return HttpManager.requestBeanRaw("/grant/qiniu/token",options,callback);
    }

}
