/*
 * Reuses every push_received parameter and setter, changing only the event name to push_clicked.
 */
package com.gallania.base.g.event;

/**
 * 推送点击
 */
public class PushClickedEvent extends PushReceivedEvent {

    @Override
    protected String getEventName() {
        return "push_clicked";
    }

}
