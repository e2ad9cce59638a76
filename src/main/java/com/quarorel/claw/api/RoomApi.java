/*
 * Static wrappers for room requests: each forwards a path, plus options where needed, to
 * HttpManager with the caller's callback and returns its rx.Subscriber, keeping nothing between
 * calls.
 */
package com.quarorel.claw.api;

import com.quarorel.claw.models.HomeListData;
import com.quarorel.claw.models.core.Room;
import com.quararen.request.RequestOptions;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;

/**
 * 房间信息与分类页房间列表。
 */
public class RoomApi {

    /**
     * 房间 id 放在路径里。
     */
    public static rx.Subscriber getRoomInfo(int roomId, HttpCallback<Room> callback) {
        // The id is joined onto the path as decimal text, so room 57 requests common/room/info/57.
        return HttpManager.requestBean("common/room/info/" + roomId, callback);
    }

    /**
     * showUpdating 为 true 时列表里也带补货中的房间。
     */
    public static rx.Subscriber getRecommendedRooms(int tabId, int page, boolean showUpdating,
                                                    HttpCallback<HomeListData<Room>> callback) {
        RequestOptions options = new RequestOptions();
        options.put("tabId", tabId);
        options.put("page", page);
        // The flag is sent as the int 1 or 0, not as a boolean value.
        options.put("showUpdating", showUpdating ? 1 : 0);
        return HttpManager.requestBeanWithOptions("common/room/list", options, callback);
    }
}
