/*
 * Reports an event_directCDN statistic with three time strings, slave, master and start, each set
 * through a chained setter and passed on unchanged as a parameter of the same name.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

public class DirectCdnEvent extends StatEvent {

    private String slaveTime;
    private String masterTime;
    private String startTime;

    @Override
    protected String getEventName() {
        return "event_directCDN";
    }

    @Override
    protected void fillParams(StatParams params) {
        params.put("slaveTime", slaveTime);
        params.put("masterTime", masterTime);
        params.put("startTime", startTime);
    }

    public DirectCdnEvent setSlaveTime(String slaveTime) {
        this.slaveTime = slaveTime;
        return this;
    }

    public DirectCdnEvent setMasterTime(String masterTime) {
        this.masterTime = masterTime;
        return this;
    }

    public DirectCdnEvent setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }
}
