/*
 * Reports room_pv with the room id and the doll id and name, each set through a chained setter.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

public class RoomPvEvent extends StatEvent {

    private String roomId;
    private String wawaId;
    private String wawaName;

    @Override
    protected String getEventName() {
        return "room_pv";
    }

    @Override
    protected void fillParams(StatParams params) {
        params.put("roomId", roomId);
        params.put("wawaId", wawaId);
        params.put("wawaName", wawaName);
    }

    public RoomPvEvent setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public RoomPvEvent setWawaId(String wawaId) {
        this.wawaId = wawaId;
        return this;
    }

    public RoomPvEvent setWawaName(String wawaName) {
        this.wawaName = wawaName;
        return this;
    }
}
