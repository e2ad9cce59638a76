/*
 * Reports recommend_room with a room id, its doll id and name, and a separate currentRoomId, each
 * set through a chained setter.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

public class RecommendRoomEvent extends StatEvent {

    private String roomId;
    private String wawaId;
    private String wawaName;
    private String currentRoomId;

    @Override
    protected String getEventName() {
        return "recommend_room";
    }

    @Override
    protected void fillParams(StatParams params) {
        params.put("roomId", roomId);
        params.put("wawaId", wawaId);
        params.put("wawaName", wawaName);
        params.put("currentRoomId", currentRoomId);
    }

    public RecommendRoomEvent setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public RecommendRoomEvent setWawaId(String wawaId) {
        this.wawaId = wawaId;
        return this;
    }

    public RecommendRoomEvent setWawaName(String wawaName) {
        this.wawaName = wawaName;
        return this;
    }

    public RecommendRoomEvent setCurrentRoomId(String currentRoomId) {
        this.currentRoomId = currentRoomId;
        return this;
    }
}
