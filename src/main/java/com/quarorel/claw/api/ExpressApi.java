/*
 * Fetches shipping information for one order by sending the order id under orderId through
 * requestBeanRaw.
 */
package com.quarorel.claw.api;

import com.quarorel.claw.models.express.ExpressInfo;
import com.quararen.request.RequestOptions;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;

public class ExpressApi {

    public static rx.Subscriber getExpressInfo(String orderId, HttpCallback<ExpressInfo> callback) {
        RequestOptions options = new RequestOptions();
        options.put("orderId", orderId);
        return HttpManager.requestBeanRaw("/user/express/getinfo", options, callback);
    }
}
