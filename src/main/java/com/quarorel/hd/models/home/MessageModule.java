/*
 * The message block, with a show flag, the message entries and their count.
 */
package com.quarorel.hd.models.home;

import java.util.ArrayList;
import java.util.List;

public class MessageModule {
    private boolean isShow;
    private List<MessageEntity> messageList;
    private int messageCount;

    public boolean isShow() {
        return isShow;
    }

    public List<MessageEntity> getMessageList() {
        // Never returns null; a new empty list is created on each call while the field is unset.
        return messageList == null ? new ArrayList<MessageEntity>() : messageList;
    }

    public int getMessageCount() {
        return messageCount;
    }
}
