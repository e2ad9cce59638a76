/*
 * Process-wide cache of the latest home partition list, filled on each home rebuild and searched
 * by level type to get a partition's display name.
 */
package com.quarorel.hd.ui.main;

import android.support.annotation.Nullable;

import com.quarorel.hd.models.home.WwEntity;

import java.util.ArrayList;
import java.util.List;

public class PartitionNameCache {
    private static PartitionNameCache instance;

    private List<WwEntity> partitions;

    private PartitionNameCache() {
        partitions = new ArrayList<>();
    }

    public static PartitionNameCache getInstance() {
        if (instance == null) {
            synchronized (PartitionNameCache.class) {
                if (instance == null) {
                    instance = new PartitionNameCache();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the contents with the given entries, held in its own list, so later additions to or
     * removals from the caller's list do not affect it.
     */
    public void setPartitions(List<WwEntity> partitions) {
        this.partitions.clear();
        this.partitions.addAll(partitions);
    }

    /**
     * A linear scan returns the name of the first partition whose level type matches, or null when
     * none matches.
     */
    @Nullable
    public String getPartitionName(int partitionId) {
        for (int i = 0, size = partitions.size(); i < size; i++) {
            WwEntity entity = partitions.get(i);
            if (partitionId == entity.getLevelType()) {
                return entity.getPartitionName();
            }
        }
        return null;
    }
}
