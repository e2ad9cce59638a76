/*
 * One room partition: its name, a level type and its rooms.
 */
package com.quarorel.hd.models.home;

import com.quarorel.claw.models.core.Room;

import java.util.ArrayList;
import java.util.List;

public class WwEntity {
    private String partitionName;
    private int levelType;
    private List<Room> roomList;

    public List<Room> getRoomList() {
        // A null list yields a new empty list, so the result can always be iterated.
        return roomList == null ? new ArrayList<Room>() : roomList;
    }

    public int getLevelType() {
        return levelType;
    }

    public String getPartitionName() {
        return partitionName;
    }
}
