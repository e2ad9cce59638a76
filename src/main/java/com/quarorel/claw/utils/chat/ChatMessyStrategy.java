/*
 * Throttles bursts of chats that contain no Chinese characters, using messyMode as a two-state
 * switch. Outside messy mode every chat passes, and one without Chinese text turns the mode on. In
 * messy mode such chats must be at least minInterval apart. A chat with Chinese text always
 * passes, and it ends the mode if it comes more than minInterval after the last recorded send.
 */
package com.quarorel.claw.utils.chat;

import android.os.SystemClock;

import com.braberex.log.Logger;
import com.quarorel.claw.proto.gateway.Msg;

public class ChatMessyStrategy extends ChatStrategy {
    private static final String TAG = "ChatMessyStrategy";
    private final long minInterval;
    private long lastSendTime = 0;
    private boolean messyMode = false;

    public ChatMessyStrategy(long minInterval) {
        super(TYPE_MESSY);
        this.minInterval = minInterval;
    }

    @Override
    public void onReceive(Msg.ChatNotify notify) {
    }

    //当发送频率过快,且发送的信息不是中文的时候,返回false, 并取消发送
    @Override
    public boolean allowSend(Msg.ChatUp chat) {
        boolean allow = true;
        Logger.tag(TAG).d((Object) (" [onSendMessage] mAvailable: " + messyMode
                + ", chat.type: " + chat.getType() + ", chat.content: " + chat.getContent()));
        long current = SystemClock.elapsedRealtime();
        Logger.tag(TAG).d((Object) (" [onSendMessage] current: " + current + ", mSendElapsedTime: " + lastSendTime));
        // The first chat only starts the clock and is never judged, whatever its content.
        if (0 == lastSendTime) {
            lastSendTime = current;
        } else if (!messyMode) {
            if (!containsChinese(chat.getContent())) {
                messyMode = true;
            }
            lastSendTime = current;
        } else if (!containsChinese(chat.getContent())) {
            if ((current - lastSendTime) < minInterval) {
                // Rejected chats leave lastSendTime alone. Example with minInterval 5000: "hi" at
                // 0 starts the clock, and "ok" at 1000 passes and turns messy mode on. "lol" at
                // 3000 is 2000 later and is rejected. A Chinese chat at 7000 is 6000 after the
                // last recorded send and ends the mode.
                allow = false;
            } else {
                lastSendTime = current;
            }
        } else {
            if ((current - lastSendTime) > minInterval) {
                messyMode = false;
            }
            lastSendTime = current;
        }

        return allow;
    }

    private static final boolean containsChinese(String text) {
        if (null == text || text.length() == 0) return false;
        char[] chars = text.toCharArray();
        for (char ch : chars) {
            if (isChinese(ch)) return true;
        }

        return false;
    }

    /**
     * Besides ideographs, CJK punctuation, general punctuation and halfwidth/fullwidth forms also
     * count, so text made only of fullwidth Latin letters or a general-punctuation dash is treated
     * as Chinese.
     */
    private static final boolean isChinese(char ch) {
        final Character.UnicodeBlock block = Character.UnicodeBlock.of(ch);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION;
    }
}
