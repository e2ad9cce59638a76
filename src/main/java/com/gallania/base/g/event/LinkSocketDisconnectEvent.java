/*
 * Reports link_socket_disconnect with the user id, host, whether the network was enabled, the
 * network type and a reason, sharing the uid, host and netType keys with LinkSocketConnectEvent.
 * Each value is set through a chained setter.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

/**
 * 长连接断开
 */
public class LinkSocketDisconnectEvent extends StatEvent {
    private int uid;
    private String host;
    /**
     * Defaults to false, so an event built without setNetEnable reports netEnable as false.
     */
    private boolean netEnable;
    private String netType;
    private String reason;

    @Override
    protected String getEventName() {
        return "link_socket_disconnect";
    }

    @Override
    protected void fillParams(StatParams params) {
        params.put("uid", String.valueOf(uid));
        params.put("host", host);
        params.put("netEnable", String.valueOf(netEnable));
        params.put("netType", netType);
        params.put("reson", reason);
    }

    public LinkSocketDisconnectEvent setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public LinkSocketDisconnectEvent setNetEnable(boolean netEnable) {
        this.netEnable = netEnable;
        return this;
    }

    public LinkSocketDisconnectEvent setNetType(String netType) {
        this.netType = netType;
        return this;
    }

    public LinkSocketDisconnectEvent setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public LinkSocketDisconnectEvent setHost(String host) {
        this.host = host;
        return this;
    }

}
