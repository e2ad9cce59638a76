/*
 * Fetches the server time from /servertime as plain text, passing the raw String to the callback.
 */
package com.quarorel.claw.api;

import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;

public class ServerTimeApi {
    public static rx.Subscriber getServerTime(HttpCallback<String> callback) {
        return HttpManager.requestPlain("/servertime", callback);
    }
}
