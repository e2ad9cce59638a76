/*
 * Reports event_switchBGP with the start and success times as strings, set through chained
 * setters.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

public class SwitchBgpEvent extends StatEvent {

    private String successTime;
    private String startTime;

    @Override
    protected String getEventName() {
        return "event_switchBGP";
    }

    @Override
    protected void fillParams(StatParams params) {
        params.put("successTime", successTime);
        params.put("startTime", startTime);
    }

    public SwitchBgpEvent setSuccessTime(String successTime) {
        this.successTime = successTime;
        return this;
    }

    public SwitchBgpEvent setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }
}
