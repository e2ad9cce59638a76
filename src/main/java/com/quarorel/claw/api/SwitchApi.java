/*
 * One static call that fetches the feature switch settings into a SwitchModel through HttpManager
 * and returns its rx.Subscriber.
 */
package com.quarorel.claw.api;

import com.quarorel.claw.models.SwitchModel;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;

/**
 * 功能开关。
 */
public class SwitchApi {

    public static rx.Subscriber getSwitch(HttpCallback<SwitchModel> callback) {
        return HttpManager.requestBean("common/setting/switch", callback);
    }
}
