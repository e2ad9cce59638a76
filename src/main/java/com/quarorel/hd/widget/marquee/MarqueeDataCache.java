/*
 * Holds one process-wide store of marquee messages and of the paired CatchEntity rows built from
 * them, shared by every marquee view. Messages arrive in bulk through setMessageEntities or one at
 * a time through addMessage. addMessage puts the newest message first and rebuilds the rows.
 * buildCatchEntities turns the first ten messages into at most five rows of two. The pendingUpdate
 * flag starts true and is read and cleared by MarqueeView.updateNotices, so callers set it before
 * any refresh that must take effect.
 */
package com.quarorel.hd.widget.marquee;

import android.support.annotation.NonNull;

import com.quarorel.hd.models.home.CatchEntity;
import com.quarorel.hd.models.home.MessageEntity;

import java.util.ArrayList;
import java.util.List;

public class MarqueeDataCache {
    private List<CatchEntity> catchEntities = new ArrayList<>();
    private List<MessageEntity> messageEntities = new ArrayList<>();
    private static MarqueeDataCache instance;
    private boolean pendingUpdate = true;

    private MarqueeDataCache() {

    }


    /**
     * Lazily creates the single shared instance on the first call; later calls return the same
     * object.
     */
    public static MarqueeDataCache getInstance() {
        if (instance == null) {
            synchronized (MarqueeDataCache.class) {
                if (instance == null) {
                    instance = new MarqueeDataCache();
                }
            }
        }
        return instance;
    }

    public boolean hasPendingUpdate() {
        return pendingUpdate;
    }

    public void setPendingUpdate(boolean pendingUpdate) {
        this.pendingUpdate = pendingUpdate;
    }

    /**
     * 设置缓存数据
     */
    public synchronized void setCatchEntities(List<CatchEntity> entities) {
        // A null argument leaves the current rows unchanged rather than clearing them.
        if (catchEntities != null && entities != null) {
            catchEntities.clear();
            catchEntities.addAll(entities);
        }
    }

    /**
     * 获取缓存
     */
    public List<CatchEntity> getCatchEntities() {
        // Returns the live internal list, so callers see later clears and rebuilds through it.
        return catchEntities;
    }

    /**
     * 设置弹幕数据源
     */
    public void setMessageEntities(List<MessageEntity> messageEntities) {
        if (this.messageEntities != null) {
            this.messageEntities.clear();
            this.messageEntities.addAll(messageEntities);
        }
    }

    /**
     * 添加一条弹幕消息
     */
    public void addMessage(MessageEntity messageEntity) {
        if (messageEntities != null) {
            // Index 0 makes the newest message lead the first row. The rebuild uses only the first
            // ten messages, so older ones stay in the list but drop out of the rows.
            messageEntities.add(0, messageEntity);
            setCatchEntities(buildCatchEntities(messageEntities));
        }
    }

    public List<CatchEntity> buildCatchEntities(List<MessageEntity> messageEntities) {
        // With 5 messages, partition gives chunks [0,1], [2,3] and [4], so there are three rows,
        // and the lone last message is paired with a new blank MessageEntity. An empty list yields
        // no rows.
        List<MessageEntity> sourceEntities = messageEntities.size() > 10 ? messageEntities.subList(0, 10) : messageEntities;
        List<List<MessageEntity>> partitionList = partition(sourceEntities, 2);
        List<CatchEntity> catchEntities = new ArrayList<>();

        for (List<MessageEntity> messageEntityList : partitionList) {
            MessageEntity nextChunk = new MessageEntity();
            if (messageEntityList.size() > 1) {
                nextChunk = messageEntityList.get(1);
            }
            catchEntities.add(toCatchEntity(messageEntityList.get(0), nextChunk));

        }

        return catchEntities;
    }

    private CatchEntity toCatchEntity(@NonNull MessageEntity messageEntity, @NonNull MessageEntity nextEntity) {

        CatchEntity catchEntity = new CatchEntity();
        catchEntity.setMessage(messageEntity.getMessage());
        catchEntity.setNextMessage(nextEntity.getMessage());
        // The picture and rid come from whichever message has the higher coin; on a tie the second
        // message wins.
        catchEntity.setPic(messageEntity.getCoin() > nextEntity.getCoin() ? messageEntity.getPic() : nextEntity.getPic());
        catchEntity.setRid(messageEntity.getCoin() > nextEntity.getCoin() ? messageEntity.getRid() : nextEntity.getRid());
        return catchEntity;
    }

    private List<List<MessageEntity>> partition(List<MessageEntity> problems, int chunkSize) {
        List<List<MessageEntity>> lists = new ArrayList<>();
        // This is ceiling division: 5 items in chunks of 2 gives 5/2+1 = 3 chunks, while 4 items
        // gives exactly 2.
        int restCount = problems.size() % chunkSize == 0 ? problems.size() / chunkSize : ((problems.size() / chunkSize) + 1);
        for (int i = 0; i < restCount; i++) {
            List<MessageEntity> temp = new ArrayList<>();
            for (int j = i * chunkSize; j <= (i + 1) * chunkSize - 1; j++) {
                if (j <= problems.size() - 1) {
                    temp.add(problems.get(j));
                }
            }
            lists.add(temp);

        }

        return lists;
    }


    public void clearAll() {
        if (catchEntities != null) {
            catchEntities.clear();
        }

        if (messageEntities != null) {
            messageEntities.clear();
        }
    }
}
