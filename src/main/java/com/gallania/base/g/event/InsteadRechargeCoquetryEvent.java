/*
 * Reports the instead_recharge_coquetry statistic as a bare event with no parameters.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

public class InsteadRechargeCoquetryEvent extends StatEvent {
    @Override
    protected String getEventName() {
        return "instead_recharge_coquetry";
    }

    @Override
    protected void fillParams(StatParams params) {

    }
}
