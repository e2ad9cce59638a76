/*
 * Fetches app-wide settings and share content, each as a parameterless requestBean call that
 * returns its rx.Subscriber.
 */
package com.quarorel.claw.api;

import com.quarorel.claw.models.config.AppData;
import com.quarorel.claw.models.config.ShareInfo;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;

/**
 * 应用级配置：启动配置与分享模板。
 */
public class AppApi {

    public static rx.Subscriber getAppMessages(HttpCallback<AppData> callback) {
        return HttpManager.requestBean("common/setting/app", callback);
    }

    public static rx.Subscriber getShareInfo(HttpCallback<ShareInfo> callback) {
        return HttpManager.requestBean("common/setting/share", callback);
    }
}
