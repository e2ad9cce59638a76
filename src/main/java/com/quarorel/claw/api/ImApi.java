/*
 * Has two IM calls: a content check that sends the recipient and the message text and returns an
 * ImCheck, and a token fetch that returns NimInfo.
 */
package com.quarorel.claw.api;

import com.quarorel.claw.models.nim.ImCheck;
import com.quarorel.claw.models.nim.NimInfo;
import com.quararen.request.RequestOptions;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;

public class ImApi {

    public static rx.Subscriber imCheck(String to, String content, HttpCallback<ImCheck> callback) {

        RequestOptions options = new RequestOptions();
        options.put("to", to);
        options.put("content", content);
        return HttpManager.requestBeanRaw("grant/im/check", options, callback);
    }

    public static rx.Subscriber getImToken(HttpCallback<NimInfo> callback) {

        // Passes a new empty RequestOptions rather than using requestBean, so it still goes
        // through requestBeanRaw.
        return HttpManager.requestBeanRaw("grant/im/token", new RequestOptions(), callback);
    }
}
