/*
 * Reports task_center with the source that led to it, set through a chained setter.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

public class TaskCenterEvent extends StatEvent {

    private String fromSource;

    @Override
    protected String getEventName() {
        return "task_center";
    }

    @Override
    protected void fillParams(StatParams params) {
        params.put("from", fromSource);
    }

    public TaskCenterEvent setFromSource(String fromSource) {
        this.fromSource = fromSource;
        return this;
    }

}
