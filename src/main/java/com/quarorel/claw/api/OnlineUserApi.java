/*
 * Fetches paged room user lists, both members and online users, by formatting the room id and page
 * into the path. Each call passes empty options.
 */
package com.quarorel.claw.api;

import com.quarorel.claw.models.user.User;
import com.quararen.request.RequestOptions;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;
import com.gallania.base.bean.ListData;

public class OnlineUserApi {

    public static rx.Subscriber getMembers(int rid, int page, HttpCallback<ListData<User>> callback) {
        RequestOptions options = new RequestOptions();
        // With %d formatting, rid 7 and page 1 give v3/public/members/7/1. The online list builds
        // its path the same way under /public/onlinelist.
        return HttpManager.requestBeanWithOptions(String.format("v3/public/members/%d/%d", rid, page), options, callback);
    }

    public static rx.Subscriber getOnlineList(int rid, int page, HttpCallback<ListData<User>> callback) {
        RequestOptions options = new RequestOptions();
        return HttpManager.requestBeanWithOptions(String.format("/public/onlinelist/%d/%d", rid, page), options, callback);
    }
}
