/*
 * While the inherited busy flag is set, lets through at most one chat per minInterval
 * milliseconds. While idle, every chat passes and lastSendTime is left untouched, so a timestamp
 * from an earlier busy period carries over.
 */
package com.quarorel.claw.utils.chat;

import android.os.SystemClock;

import com.braberex.log.Logger;
import com.quarorel.claw.proto.gateway.Msg;

public class ChatIntervalFlowStrategy extends ChatFlowStrategy {
    private static final String TAG3 = "ChatIntervalFlowStrategy";
    private final long minInterval;
    private long lastSendTime = 0;

    public ChatIntervalFlowStrategy(int threshold, long windowMillis, long minInterval) {
        super(TYPE_INTERVAL_FLOW, threshold, windowMillis);
        this.minInterval = minInterval;
    }

    @Override
    public void onReceive(Msg.ChatNotify notify) {
    }

    @Override
    public boolean allowSend(Msg.ChatUp chat) {
        boolean allow = true;
        Logger.tag(TAG3).d((Object) (" [onSendMessage] mAvailable: " + busy.get()));
        if (busy.get()) {
            long current = SystemClock.elapsedRealtime();
            Logger.tag(TAG3).d((Object) (" [onSendMessage] current: " + current + ", mSendElapsedTime: " + lastSendTime));
            if (0 == lastSendTime) {
                lastSendTime = current;
                Logger.tag(TAG3).d((Object) " [onSendMessage] mSendElapsedTime, the first time ...");
            } else if ((current - lastSendTime) < minInterval) {
                // Example with minInterval 3000: a chat at 10000 is allowed. At 12000 the gap of
                // 2000 is below 3000, so it is rejected without moving lastSendTime. At 13000 it
                // passes.
                allow = false;
            } else {
                lastSendTime = current;
            }
        }

        return allow;
    }
}
