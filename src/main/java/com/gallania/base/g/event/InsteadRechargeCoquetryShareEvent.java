/*
 * Reports instead_recharge_coquetry_share with a single target parameter set through a chained
 * setter.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

/**
 * 代充娃娃币-炫耀-分享P
 */
public class InsteadRechargeCoquetryShareEvent extends StatEvent {
    private String target;

    @Override
    protected String getEventName() {
        return "instead_recharge_coquetry_share";
    }

    @Override
    protected void fillParams(StatParams params) {
        params.put("target", target);
    }

    public InsteadRechargeCoquetryShareEvent setTarget(String target) {
        this.target = target;
        return this;
    }
}
