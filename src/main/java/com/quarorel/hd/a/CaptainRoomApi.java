/*
 * Builds requests for the room home screen and hands them to HttpManager, which returns a
 * Subscriber and passes the parsed model to the given callback. Each method maps to one server
 * path, and only the tab list sends query options.
 */
package com.quarorel.hd.a;

import com.quarorel.claw.models.HomeTipsModel;
import com.quarorel.hd.models.HeadLineListData;
import com.quarorel.hd.models.category.CategoryBlogEntity;
import com.quarorel.hd.models.home.HomeBlogEntity;
import com.quararen.request.RequestOptions;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;

import rx.Subscriber;

public class CaptainRoomApi {
    //获取房间首页进入页面信息
    public static Subscriber getRoomEntrance(final HttpCallback<HomeBlogEntity> callback) {
        return HttpManager.requestBean("/captain/room/entrance", callback);
    }

    public static Subscriber getRoomTabList(int tabId, int type, int page, final HttpCallback<CategoryBlogEntity> callback) {
        RequestOptions options = new RequestOptions();
        // A positive type sends levelType and leaves out tabId; otherwise tabId is sent. For
        // example, tabId 3 with type 0 sends tabId=3, while type 2 sends levelType=2.
        if (type > 0)
            options.put("levelType", type);
        else
            options.put("tabId", tabId);
        // The page number is sent in both branches.
        options.put("page", page);
        return HttpManager.requestBeanWithOptions("/captain/room/tab_list", options, callback);
    }

    public static Subscriber getIndexTips(final HttpCallback<HomeTipsModel> callback) {
        return HttpManager.requestBean("captain/room/index_tips", callback);
    }

    public static Subscriber getTipsSpace(final HttpCallback<HeadLineListData> callback) {
        return HttpManager.requestBean("captain/room/tips_space", callback);
    }

}
