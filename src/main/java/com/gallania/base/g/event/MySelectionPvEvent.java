/*
 * Reports the my_selection_pv page view as an event with no parameters.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

/**
 * 娃娃精选-我的清单-PV
 */
public class MySelectionPvEvent extends StatEvent {
    @Override
    protected String getEventName() {
        return "my_selection_pv";
    }

    @Override
    protected void fillParams(StatParams params) {

    }

}
