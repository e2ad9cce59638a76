/*
 * Reports the selection_pv page view with no parameters.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

/**
 * 精选-页面PV
 */
public class SelectionPvEvent extends StatEvent {
    @Override
    protected String getEventName() {
        return "selection_pv";
    }

    @Override
    protected void fillParams(StatParams params) {

    }

}
