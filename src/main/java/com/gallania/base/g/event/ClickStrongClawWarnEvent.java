/*
 * Records a click_strong_claw_warn statistic carrying the user id and room id, both set through
 * chained setters that return this.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

public class ClickStrongClawWarnEvent extends StatEvent {

    private int uid;
    private int roomId;

    @Override
    protected String getEventName() {
        return "click_strong_claw_warn";
    }

    @Override
    protected void fillParams(StatParams params) {
        params.put("uid", String.valueOf(uid));
        params.put("roomId", String.valueOf(roomId));
    }

    public ClickStrongClawWarnEvent setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public ClickStrongClawWarnEvent setRoomId(int roomId) {
        this.roomId = roomId;
        return this;
    }

}
