/*
 * Reports event_switchCDN with the start and success times as strings, set through chained
 * setters.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

public class SwitchCdnEvent extends StatEvent {

    private String successTime;
    private String startTime;

    @Override
    protected String getEventName() {
        return "event_switchCDN";
    }

    @Override
    protected void fillParams(StatParams params) {
        params.put("successTime", successTime);
        params.put("startTime", startTime);
    }

    public SwitchCdnEvent setSuccessTime(String successTime) {
        this.successTime = successTime;
        return this;
    }

    public SwitchCdnEvent setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }
}
