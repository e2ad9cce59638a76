/*
 * Counts chat notifications within a window of windowMillis and sets the shared busy flag that
 * subclasses read in allowSend. The window opens at the first notification. It restarts at the
 * first notification that arrives after it has expired.
 */
package com.quarorel.claw.utils.chat;

import android.os.SystemClock;

import com.braberex.log.Logger;
import com.quarorel.claw.proto.gateway.Msg;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class ChatFlowStrategy extends ChatStrategy {
    private static final String TAG2 = "ChatFlowStrategy";
    /**
     * Protected so subclasses can gate sends on it; only onReceive here changes it.
     */
    protected AtomicBoolean busy = new AtomicBoolean(false);
    private final int threshold;
    private final long windowMillis;

    private AtomicInteger receiveCount = new AtomicInteger(0);
    private AtomicLong lastReceiveTime = new AtomicLong(0);

    public ChatFlowStrategy(int type, int threshold, long windowMillis) {
        super(type);
        this.threshold = threshold;
        this.windowMillis = windowMillis;
    }

    @Override
    public void onReceive(Msg.ChatNotify notify) {
        long current = SystemClock.elapsedRealtime();
        // The count is bumped before the window check, so the notification that closes a window is
        // included in that window's total and then dropped by the reset.
        receiveCount.getAndIncrement();
        Logger.tag(TAG2).d((Object) (" [onReceiveMessage] mAvailable: " + busy.get()
                + ", current: " + current + ", mReceiveFlowStat: " + receiveCount.get()
                + ", mReceiveElapsedTime: " + lastReceiveTime.get()));
        if (0 == lastReceiveTime.get()) {
            lastReceiveTime.set(current);
            Logger.tag(TAG2).d((Object) " [onReceiveMessage], the first time ...");
        } else if ((current - lastReceiveTime.get()) > windowMillis) {
            // Reset stat if NOT in the window.
            if (busy.get() && receiveCount.get() < threshold) {
                // Busy clears only at the end of a window whose count stayed below threshold, so a
                // single quiet moment inside a window does not end the busy state.
                busy.set(false);
                Logger.tag(TAG2).d((Object) "[onReceiveMessage] busy ---> idle ...");
            }
            Logger.tag(TAG2).d((Object) "[onReceiveMessage] reset stat ...");
            receiveCount.set(0);
            lastReceiveTime.set(current);
        } else {
            // Become busy if should.
            if (!busy.get() && receiveCount.get() > threshold) {
                // Example with threshold 30 and window 5000: the 31st notification within 5000 ms
                // of the first makes the count 31, above 30, and sets busy.
                Logger.tag(TAG2).d((Object) "[onReceiveMessage] idle ---> busy ...");
                busy.set(true);
            }
        }
    }
}
