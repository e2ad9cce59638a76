/*
 * Reads the user's dynamic avatar and submits a new one, returning HttpManager's rx.Subscriber for
 * each call.
 */
package com.quarorel.claw.api;

import com.quarorel.claw.models.avatar.DynamicAvatarBean;
import com.quararen.request.RequestOptions;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;

/**
 * 动态头像：查询与上传结果提交。
 */
public class AvatarApi {

    public static rx.Subscriber getDynamicAvatar(HttpCallback<DynamicAvatarBean> callback) {
        return HttpManager.requestBean("/user/portrait/dynamic", callback);
    }

    /**
     * label 为头像状态（游戏中、成功、失败），key 为七牛上传后的文件名。
     */
    public static rx.Subscriber uploadDynamicPortrait(String label, String key, HttpCallback<Object> callback) {
        RequestOptions options = new RequestOptions();
        options.put("label", label);
        // The uploaded file's key is sent under the parameter name portrait, alongside label, and
        // the reply is taken as a plain Object.
        options.put("portrait", key);
        return HttpManager.requestBeanRaw("/user/portrait/dynamic_upload", options, callback);
    }
}
