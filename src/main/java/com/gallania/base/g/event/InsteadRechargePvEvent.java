/*
 * Reports instead_recharge_pv with the entry point stored under the from key.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

/**
 * 代充入口页面的PV，Source参数为跳入代充模块的入口
 */
public class InsteadRechargePvEvent extends StatEvent {
    private String source;

    @Override
    protected String getEventName() {
        return "instead_recharge_pv";
    }

    @Override
    protected void fillParams(StatParams params) {
        params.put("from", source);
    }

    public InsteadRechargePvEvent setSource(String source) {
        this.source = source;
        return this;
    }

}
