/*
 * Reports player_to_hide_room with a success flag and, on failure, a reason code, normally one of
 * the constants below.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

public class PlayerToHideRoomEvent extends StatEvent {
    //房间进入失败原因（获取模式信息，获取房间信息/获取播放地址），提交开始游戏失败
    public static final String FAIL_GET_ROOM = "fail_get_room";
    public static final String FAIL_START_GAME = "fail_start_game";
    public static final String FAIL_LIVE_STREAM = "fail_live_stream";

    /**
     * Starts true, so a success report needs no setter call; a failure calls setSuccess(false)
     * together with setFailReason.
     */
    private boolean success = true;
    private String failReason;

    @Override
    protected String getEventName() {
        return "player_to_hide_room";
    }

    @Override
    protected void fillParams(StatParams params) {
        params.put("success", "" + success);
        // Concatenation turns an unset failReason into the text null, so successful reports carry
        // failReason=null rather than omitting the key.
        params.put("failReason", "" + failReason);
    }

    public PlayerToHideRoomEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public PlayerToHideRoomEvent setFailReason(String failReason) {
        this.failReason = failReason;
        return this;
    }
}
