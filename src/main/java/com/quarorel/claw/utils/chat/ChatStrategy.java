/*
 * Base for chat send filters: each subclass carries one type flag, reacts to incoming
 * notifications and decides whether an outgoing chat may be sent.
 */
package com.quarorel.claw.utils.chat;

import com.quarorel.claw.proto.gateway.Msg;

import java.util.HashSet;

public abstract class ChatStrategy {
    private static final String TAG = "ChatStrategy";
    private static HashSet<Integer> validTypes = new HashSet<>();
    protected static final int NONE = 0; // NO STRATEGY!

    /**
     * Each flag is a distinct power of two, so regulators can OR refusals into one mask; NONE (0)
     * means no refusal.
     */
    public static final int TYPE_INTERVAL_FLOW = 1;
    public static final int TYPE_LEVEL_FLOW = 1 << 1;
    public static final int TYPE_DUPLICATE = 1 << 2;
    public static final int TYPE_MESSY = 1 << 3;
    public static final int TYPE_ZAN_FLOW = 1 << 4;

    static {
        validTypes.add(TYPE_LEVEL_FLOW);
        validTypes.add(TYPE_INTERVAL_FLOW);
        validTypes.add(TYPE_DUPLICATE);
        validTypes.add(TYPE_MESSY);
        validTypes.add(TYPE_ZAN_FLOW);
    }

    public final int type;

    public ChatStrategy(int type) {
        // The static initializer fills validTypes before any constructor runs, so a combined value
        // such as 3, or NONE, throws here.
        if (!validTypes.contains(type)) {
            throw new IllegalArgumentException("Bad strategy!");
        }

        this.type = type;
    }

    public abstract void onReceive(Msg.ChatNotify notify);

    public abstract boolean allowSend(Msg.ChatUp chat);
}
