/*
 * Rejects an outgoing chat whose type and content match one allowed less than minInterval
 * milliseconds earlier, with time measured by SystemClock.elapsedRealtime. Each (type, text) pair
 * is turned into a ChatLite through a static interning cache, so equal pairs normally yield the
 * same object. sentRecords maps that object to the time it was last allowed. ChatLite does not
 * override equals or hashCode, so sentRecords matches by object identity and relies on the cache
 * returning the same instance. Incoming notifications play no part.
 */
package com.quarorel.claw.utils.chat;

import android.os.SystemClock;
import android.util.Pair;

import com.braberex.log.Logger;
import com.quarorel.claw.proto.gateway.Msg;

import java.util.HashMap;

public class ChatDuplicateStrategy extends ChatStrategy {
    private static final String TAG = "ChatDuplicateStrategy";
    private final long minInterval; // Interval of the same message.
    private long lastSendTime = 0;
    /**
     * Keyed by interned ChatLite instances; entries are only added or overwritten here, never
     * removed.
     */
    private HashMap<ChatLite, Long> sentRecords = new HashMap<>();

    public ChatDuplicateStrategy(long minInterval) {
        super(TYPE_DUPLICATE);
        this.minInterval = minInterval;
    }

    @Override
    public void onReceive(Msg.ChatNotify notify) {
    }

    //当相同聊天信息的发送间隔小于 minInterval 时,取消发送,返回 false ,否则返回true
    @Override
    public boolean allowSend(Msg.ChatUp chat) {
        long current = SystemClock.elapsedRealtime();
        Logger.tag(TAG).d((Object) (", [onSendMessage], chat.type: " + chat.getType() + ", chat.content: " + chat.getContent()
                + ", current: " + current + ", mSendElapsedTime: " + lastSendTime));
        // lastSendTime only marks that a first chat has gone through and is never updated
        // afterwards, so every later call is decided by filterDuplicate.
        if (0 == lastSendTime) {
            Logger.tag(TAG).d((Object) ", [onSendMessage]the first time ...");
            lastSendTime = current;
            sentRecords.put(ChatLite.obtain(chat.getType(), chat.getContent()), lastSendTime);
            return true;
        }

        return filterDuplicate(chat, current);
    }

    /**
     * Example with minInterval 10000: "hi" is allowed at 1000. Sent again at 8000, the gap is
     * 7000, not above 10000, so it is discarded and the record stays 1000. At 11500 the gap is
     * 10500, so it is allowed and recorded. A gap of exactly minInterval is discarded.
     */
    public boolean filterDuplicate(Msg.ChatUp chat, long current) {
        final ChatLite chatLite = ChatLite.obtain(chat.getType(), chat.getContent());
        final Long elapsedTime = sentRecords.get(chatLite);
        boolean allow = true;
        if (null == elapsedTime) {
            Logger.tag(TAG).d((Object) ", [filter]not duplicate ...");
            allow = true;
        } else {
            Logger.tag(TAG).d((Object) ", [filter]is duplicate ...");
            if ((current - elapsedTime) > minInterval) {
                Logger.tag(TAG).d((Object) ", [filter]is duplicate, but interval is enough ...");
                allow = true;
            } else {
                Logger.tag(TAG).d((Object) (" [filter] discard duplicate, chatLite.type: " + chatLite.type
                        + ", chatLite.text: " + chatLite.text + ", elapsedTime: " + current));
                allow = false;
            }
        }

        // Only allowed chats refresh the timestamp, so repeated rejected attempts do not extend
        // the wait.
        if (allow) {
            Logger.tag(TAG).d((Object) (" [filter] put to record, chatLite.type: " + chatLite.type
                    + ", chatLite.text: " + chatLite.text + ", elapsedTime: " + current));
            sentRecords.put(chatLite, current);
        }

        return allow;
    }

    private static final class ChatLite {
        private static final String TAG = "ChatLite";
        private static final int CACHE_LIMIT = 100;
        private static final HashMap<Pair<Integer, String>, ChatLite> cache = new HashMap<>();
        public final int type;
        public final String text;

        private ChatLite(int type, String text) {
            this.type = type;
            this.text = text;
        }

        public static final ChatLite obtain(int type, String text) {
            if (null == text) {
                throw new IllegalArgumentException("text should NOT be null!");
            }

            // Checked before inserting, so the map can reach 101 entries and is emptied on the
            // next call. After that, an earlier pair gets a fresh instance, which sentRecords
            // treats as a new key.
            if (cache.size() > CACHE_LIMIT) {
                Logger.tag((TAG)).d((Object) "[create] sObjectMap.clear() ...");
                cache.clear();
            }

            // android.util.Pair compares its members by value, so the same type and text find the
            // cached instance.
            final Pair<Integer, String> key = Pair.create(type, text);
            ChatLite instance = cache.get(key);
            if (null == instance) {
                Logger.tag((TAG)).d((Object) "[create] object miss ...");
                instance = new ChatLite(type, text);
                cache.put(key, instance);
            } else {
                Logger.tag((TAG)).d((Object) "[create] object hit ...");
            }

            return instance;
        }
    }
}
