/*
 * Reports selection_submit_click with no parameters.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

public class SelectionSubmitClickEvent extends StatEvent {

    @Override
    protected String getEventName() {
        return "selection_submit_click";
    }

    @Override
    protected void fillParams(StatParams params) {

    }

}
