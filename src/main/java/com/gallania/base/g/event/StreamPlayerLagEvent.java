/*
 * Reports stream_player_lag for a room with master and slave stream names and a two-element lag
 * array, master first. The setters return void and cannot be chained, and trackEvent sends the
 * report only when the array holds a positive lag.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

/**
 * 播放器视频延迟时长
 */
public class StreamPlayerLagEvent extends StatEvent {
    private String roomId;
    private String masterStream;
    private String slaveStream;
    /**
     * Index 0 is reported as masterLag and index 1 as slaveLag.
     */
    private int[] lag;

    @Override
    protected String getEventName() {
        return "stream_player_lag";
    }

    @Override
    protected void fillParams(StatParams params) {
        params.put("roomId", roomId);
        params.put("masterStream", masterStream);
        params.put("slaveStream", slaveStream);
        // A null array or any other length omits both lag keys instead of indexing out of range.
        if (lag != null && lag.length == 2) {
            params.put("masterLag", "" + lag[0]);
            params.put("slaveLag", "" + lag[1]);
        }
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setMasterStream(String masterStream) {
        this.masterStream = masterStream;
    }

    public void setSlaveStream(String slaveStream) {
        this.slaveStream = slaveStream;
    }

    /**
     * Keeps the caller's array reference, so later writes to it show up in the check and the
     * report.
     */
    public void setLag(int[] lag) {
        this.lag = lag;
    }

    @Override
    public void trackEvent() {
        // Example: {0, 35} is sent, while {0, 0}, {-1, 0} or a three-element array is dropped.
        if (lag != null && lag.length == 2 && (lag[0] > 0 || lag[1] > 0)) {
            super.trackEvent();
        }
    }
}
