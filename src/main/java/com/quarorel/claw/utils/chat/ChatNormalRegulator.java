/*
 * Owns the set of send strategies for ordinary chat, preloaded with two level-flow, two
 * interval-flow, one duplicate and one messy strategy. checkSend asks each strategy and folds
 * every refusal into a bit mask of strategy types. notifyReceived forwards each incoming chat to
 * every strategy so they can update their own state.
 */
package com.quarorel.claw.utils.chat;

import android.util.Pair;

import com.quarorel.claw.proto.gateway.Msg;
import com.quarorel.claw.utils.Durations;

import java.util.HashSet;

public class ChatNormalRegulator {
    private static final String TAG = "ChatNormalRegulator";
    /**
     * No ChatStrategy class here overrides equals or hashCode, so the set keeps separate instances
     * of the same class and drops only a repeat of the very same object. Iteration order is
     * unspecified.
     */
    private HashSet<ChatStrategy> strategies = new HashSet<>();

    public ChatNormalRegulator() {
        addDefaultStrategies();
    }

    private void addDefaultStrategies() {
        addStrategy(new ChatLevelFlowStrategy(30, Durations.Intervals.fiveSeconds, 8));
        addStrategy(new ChatLevelFlowStrategy(15, Durations.Intervals.fiveSeconds, 5));
        addStrategy(new ChatIntervalFlowStrategy(30, Durations.Intervals.fiveSeconds, Durations.Intervals.sixSeconds));
        addStrategy(new ChatIntervalFlowStrategy(15, Durations.Intervals.fiveSeconds, Durations.Intervals.threeSeconds));
        addStrategy(new ChatDuplicateStrategy(Durations.Intervals.tenSeconds));
        addStrategy(new ChatMessyStrategy(Durations.Intervals.fiveSeconds));
    }

    public boolean addStrategy(final ChatStrategy strategy) {
        if (null == strategy) return false;
        strategies.add(strategy);
        return true;
    }

    public boolean removeStrategy(final ChatStrategy strategy) {
        if (null == strategy) return false;
        return strategies.remove(strategy);
    }

    public Pair<Boolean, Integer> checkSend(final Msg.ChatUp chat) {
        int denyType = ChatStrategy.NONE;
        boolean allow = true;
        // Every strategy is asked even after a refusal, so each one still updates its own
        // timestamps. Example: refusals from duplicate (4) and messy (8) give a denyType of 12.
        for (ChatStrategy strategy : strategies) {
            if (!strategy.allowSend(chat)) {
                denyType |= strategy.type;
                allow = false;
            }
        }

        return Pair.create(allow, denyType);
    }

    public void notifyReceived(final Msg.ChatNotify notify) {
        // Notify all the strategies to judge for local.
        for (ChatStrategy strategy : strategies) {
            strategy.onReceive(notify);
        }
    }

}
