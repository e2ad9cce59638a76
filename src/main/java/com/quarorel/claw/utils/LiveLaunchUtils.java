/*
 * Starts live-room screens in four ways: by Room object, by id through LiveActivity, by switching
 * after tearing down the current live activity, or by asking GameApi.quickStart for a room and
 * entering it on success.
 */
package com.quarorel.claw.utils;

import android.content.Context;

import com.quarorel.claw.api.GameApi;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.ui.live.base.BaseLiveActivity;
import com.quarorel.claw.ui.live.normal.LiveActivity;
import com.quararen.http.HttpCallback;

/**
 * 进入直播间的入口：按房间、按房间 id、换房间、随机房间。
 */
public class LiveLaunchUtils {

    public static void enterRoom(Context context, Room room) {
        if (context != null && room != null) {
            LiveActivity.start3(context, room);
        }
    }

    public static void enterRoomById(Context context, int roomId) {
        if (context != null && roomId > 0) {
            LiveActivity.start2(context, roomId);
        }
    }

    /**
     * 先退出当前房间再进入新房间。
     */
    public static void switchRoomById(BaseLiveActivity current, int roomId) {
        // exitRoom and finish run before the new start, so the old room is left first. A
        // non-positive id still exits and finishes, but starts nothing.
        current.exitRoom();
        current.finish();
        enterRoomById(current, roomId);
    }

    /**
     * 由服务器挑一个可玩的房间进入。
     */
    public static void joinRandomRoom(final Context context) {
        GameApi.quickStart(new HttpCallback<Room>() {
            @Override
            public void onSuccess(Room room) {
                enterRoom(context, room);
            }
        });
    }
}
