/*
 * Reports wawa_show for a doll in a room with its id, name and integer level, each set through a
 * chained setter.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

public class WawaShowEvent extends StatEvent {
    private String roomId;
    private String wawaId;
    private String wawaName;
    private int wawaLevel;

    @Override
    protected String getEventName() {
        return "wawa_show";
    }

    @Override
    protected void fillParams(StatParams params) {
        params.put("roomId", roomId);
        params.put("wawaId", wawaId);
        params.put("wawaName", wawaName);
        params.put("wawa_level", String.valueOf(wawaLevel));
    }

    public WawaShowEvent setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public WawaShowEvent setWawaId(String wawaId) {
        this.wawaId = wawaId;
        return this;
    }

    public WawaShowEvent setWawaName(String wawaName) {
        this.wawaName = wawaName;
        return this;
    }

    public WawaShowEvent setWawaLevel(int wawaLevel) {
        this.wawaLevel = wawaLevel;
        return this;
    }
}
