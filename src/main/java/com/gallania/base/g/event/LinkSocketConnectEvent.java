/*
 * Reports a link_socket_connect statistic with the user id, the host and the network type, all
 * filled in through chained setters.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

public class LinkSocketConnectEvent extends StatEvent {
    private int uid;
    private String host;
    private String netType;

    @Override
    protected String getEventName() {
        return "link_socket_connect";
    }

    @Override
    protected void fillParams(StatParams params) {
        params.put("uid", String.valueOf(uid));
        params.put("host", host);
        params.put("netType", netType);
    }

    public LinkSocketConnectEvent setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public LinkSocketConnectEvent setHost(String host) {
        this.host = host;
        return this;
    }

    public LinkSocketConnectEvent setNetType(String netType) {
        this.netType = netType;
        return this;
    }

}
