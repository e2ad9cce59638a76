/*
 * Reports the instead_recharge_love_history page view as an event with no parameters.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

/**
 * 代充娃娃币-爱心兑换娃娃-兑换记录PV
 */
public class InsteadRechargeLoveHistoryEvent extends StatEvent {
    @Override
    protected String getEventName() {
        return "instead_recharge_love_history";
    }

    @Override
    protected void fillParams(StatParams params) {

    }

}
