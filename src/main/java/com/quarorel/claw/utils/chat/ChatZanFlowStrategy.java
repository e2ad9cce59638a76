/*
 * A flow strategy of type TYPE_ZAN_FLOW whose allowSend always returns true and whose onReceive
 * does nothing.
 */
package com.quarorel.claw.utils.chat;

import com.quarorel.claw.proto.gateway.Msg;

public class ChatZanFlowStrategy extends ChatFlowStrategy {
    private static final String TAG5 = "ChatZanFlowStrategy";

    public ChatZanFlowStrategy(int threshold, long windowMillis) {
        super(TYPE_ZAN_FLOW, threshold, windowMillis);
    }

    @Override
    public void onReceive(Msg.ChatNotify notify) {
    }

    @Override
    public boolean allowSend(Msg.ChatUp chat) {
        return true;
    }
}
