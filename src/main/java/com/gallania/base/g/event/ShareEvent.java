/*
 * Reports a share statistic naming the page shared from and the share target.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

public class ShareEvent extends StatEvent {

    private String pageName;
    private String shareTo;

    @Override
    protected String getEventName() {
        return "share";
    }

    @Override
    protected void fillParams(StatParams params) {
        params.put("pageName", pageName);
        params.put("shareTo", shareTo);
    }

    public ShareEvent setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    public ShareEvent setShareTo(String shareTo) {
        this.shareTo = shareTo;
        return this;
    }
}
