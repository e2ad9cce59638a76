/*
 * Holds the strategies for likes and forwards each incoming notification to every strategy in the
 * set. By default the set holds one ChatZanFlowStrategy with threshold 10 over
 * Durations.Intervals.fiveSeconds. Unlike ChatNormalRegulator, it has no send check.
 */
package com.quarorel.claw.utils.chat;

import com.quarorel.claw.proto.gateway.Msg;
import com.quarorel.claw.utils.Durations;

import java.util.HashSet;

public class ChatZanRegulator {
    private static final String TAG = "ChatZanRegulator";
    private HashSet<ChatStrategy> strategies = new HashSet<>();

    public ChatZanRegulator() {
        addDefaultStrategies();
    }

    private void addDefaultStrategies() {
        addStrategy(new ChatZanFlowStrategy(10, Durations.Intervals.fiveSeconds));
    }

    /**
     * Null is rejected with false, while adding an instance already in the set still returns true.
     */
    public boolean addStrategy(final ChatStrategy strategy) {
        if (null == strategy) return false;
        strategies.add(strategy);
        return true;
    }

    public boolean removeStrategy(final ChatStrategy strategy) {
        if (null == strategy) return false;
        return strategies.remove(strategy);
    }

    public void notifyReceived(final Msg.ChatNotify notify) {
        // Notify all the strategies to judge for local.
        for (ChatStrategy strategy : strategies) {
            strategy.onReceive(notify);
        }
    }
}
