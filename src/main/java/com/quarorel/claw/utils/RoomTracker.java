/*
 * Persists the current room id under one cache key through AppCacheManager. Clearing writes 0
 * rather than removing the key, so after clear the stored value reads as 0.
 */
package com.quarorel.claw.utils;

import com.quarorel.claw.AppCacheManager;

/**
 * 记下正在观看/游戏的房间；异常退出后首页据此（crash_room_id）询问是否回到该房间。
 */
public class RoomTracker {
    private static final String KEY_CRASH_ROOM = "crash_room_id";
    private static final RoomTracker INSTANCE = new RoomTracker();

    public static RoomTracker getInstance() {
        return INSTANCE;
    }

    public void setRoomId(int roomId) {
        AppCacheManager.getInstance().putInt(KEY_CRASH_ROOM, roomId);
    }

    /**
     * 正常离开房间时清除。
     */
    public void clear() {
        AppCacheManager.getInstance().putInt(KEY_CRASH_ROOM, 0);
    }
}
