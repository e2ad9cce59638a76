/*
 * Fetches one page of a user's wardrobe. uid and page go into the options, HttpManager returns the
 * rx.Subscriber, and the results are parsed as DisplayListData of WardrobeModel.
 */
package com.quarorel.claw.api;

import com.quarorel.claw.models.display.DisplayListData;
import com.quarorel.claw.models.doll.WardrobeModel;
import com.quararen.request.RequestOptions;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;

/**
 * 娃娃展示柜。
 */
public class WardrobeApi {

    public static rx.Subscriber getWardrobe(int uid, int page, HttpCallback<DisplayListData<WardrobeModel>> callback) {
        RequestOptions options = new RequestOptions();
        options.put("uid", uid);
        options.put("page", page);
        return HttpManager.requestBeanWithOptions("/user/wawa/wardrobe", options, callback);
    }
}
