/*
 * While the inherited busy flag is set, rejects chats from a user who has no level or a level
 * below minLevel. When idle, or when UserSession has no user, every chat passes.
 */
package com.quarorel.claw.utils.chat;

import com.braberex.log.Logger;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.models.user.User;
import com.quarorel.claw.proto.gateway.Msg;

public class ChatLevelFlowStrategy extends ChatFlowStrategy {
    private static final String TAG4 = "ChatLevelFlowStrategy";
    private final int minLevel;

    public ChatLevelFlowStrategy(int threshold, long windowMillis, int minLevel) {
        super(TYPE_LEVEL_FLOW, threshold, windowMillis);
        this.minLevel = minLevel;
    }

    @Override
    public void onReceive(Msg.ChatNotify notify) {
    }

    @Override
    public boolean allowSend(Msg.ChatUp chat) {
        boolean allow = true;
        Logger.tag(TAG4).d((Object) ("[onSendMessage] mAvailable: " + busy));
        if (busy.get()) {
            final User user = UserSession.getUser();
            if (null != user && (null == user.getLevel() || user.getLevel().getLevel() < minLevel)) {
                // Example with minLevel 8: while busy, a level 7 user is rejected and a level 8
                // user passes.
                allow = false;
            }
        }

        return allow;
    }
}
