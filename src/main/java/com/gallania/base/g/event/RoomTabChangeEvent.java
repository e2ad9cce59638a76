/*
 * Reports room_tab_change with a tab's id, name and position, each set through a chained setter.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

public class RoomTabChangeEvent extends StatEvent {

    private String tabId;
    private String tabName;
    private String tabPos;

    @Override
    protected String getEventName() {
        return "room_tab_change";
    }

    @Override
    protected void fillParams(StatParams params) {
        params.put("tabId", tabId);
        params.put("tabName", tabName);
        params.put("tabPos", tabPos);
    }

    public RoomTabChangeEvent setTabId(String tabId) {
        this.tabId = tabId;
        return this;
    }

    public RoomTabChangeEvent setTabName(String tabName) {
        this.tabName = tabName;
        return this;
    }

    public RoomTabChangeEvent setTabPos(String tabPos) {
        this.tabPos = tabPos;
        return this;
    }
}
