/*
 * Reports a give_praise statistic saying whether a market was opened and where the praise came
 * from.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

public class GivePraiseEvent extends StatEvent {

    /**
     * Defaults to app so the from parameter has a value without setSource; setSource(null) sends
     * the text null because of the string concatenation below.
     */
    private String source = "app";
    private boolean openMarket;

    @Override
    protected String getEventName() {
        return "give_praise";
    }

    @Override
    protected void fillParams(StatParams params) {
        params.put("isOpenMarket", "" + openMarket);
        params.put("from", "" + source);
    }

    public GivePraiseEvent setOpenMarket(boolean openMarket) {
        this.openMarket = openMarket;
        return this;
    }

    public GivePraiseEvent setSource(String source) {
        this.source = source;
        return this;
    }
}
