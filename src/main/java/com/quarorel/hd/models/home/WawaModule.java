/*
 * The room partitions block of the home screen, with a show flag and a count.
 */
package com.quarorel.hd.models.home;

import java.util.ArrayList;
import java.util.List;

public class WawaModule {
    private boolean isShow;
    /**
     * Starts as an empty list, which is why the getter has no null check; a null assigned later
     * would be returned as is.
     */
    private List<WwEntity> partitionList = new ArrayList<>();
    private int partitionCount;

    public boolean isShow() {
        return isShow;
    }

    public int getPartitionCount() {
        return partitionCount;
    }

    public List<WwEntity> getPartitionList() {
        return partitionList;
    }
}
