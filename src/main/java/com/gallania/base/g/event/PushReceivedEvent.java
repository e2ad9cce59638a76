/*
 * Reports push_received with a push's task id, message id, URL, content and formatted time;
 * PushClickedEvent inherits all of this. The fields are public and can also be set through chained
 * setters, which return the PushReceivedEvent type.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;
import java.util.Date;

/**
 * 推送收到
 */
public class PushReceivedEvent extends StatEvent {

    public String taskId;
    public String messageId;
    public String url;
    public String content;
    public String time;

    @Override
    protected String getEventName() {
        return "push_received";
    }

    @Override
    protected void fillParams(StatParams params) {
        params.put("taskId", taskId);
        params.put("messageId", messageId);
        params.put("url", url);
        params.put("content", content);
        params.put("time", time);
    }

    public PushReceivedEvent setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public PushReceivedEvent setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    public PushReceivedEvent setUrl(String url) {
        this.url = url;
        return this;
    }

    public PushReceivedEvent setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Formats through TIME_FORMAT inherited from StatEvent; a null date clears time, so the
     * parameter is then put as null.
     */
    public PushReceivedEvent setTime(Date date) {
        if (date == null) {
            time = null;
        } else {
            time = TIME_FORMAT.format(date);
        }

        return this;
    }
}
