/*
 * Reports the selection_my_click event with no parameters.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

/**
 * 精选-我要点击PV
 */
public class SelectionMyClickEvent extends StatEvent {
    @Override
    protected String getEventName() {
        return "selection_my_click";
    }

    @Override
    protected void fillParams(StatParams params) {

    }

}
