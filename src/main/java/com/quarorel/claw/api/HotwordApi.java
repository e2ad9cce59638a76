/*
 * Requests the hot-word strings for one tag, sending the tag under the key id and getting a
 * ListData of strings back.
 */
package com.quarorel.claw.api;

import com.quararen.request.RequestOptions;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;
import com.gallania.base.bean.ListData;

public class HotwordApi {

    public static rx.Subscriber getHotwords(int tag, HttpCallback<ListData<String>> callback) {

        RequestOptions options = new RequestOptions();
        options.put("id", tag);
        return HttpManager.requestBeanRaw("common/hotword/info", options, callback);
    }
}
