/*
 * A room list together with its count and a show flag.
 */
package com.quarorel.hd.models.category;

import com.quarorel.claw.models.core.Room;

import java.util.ArrayList;
import java.util.List;

public class CategoryWwEntity {
    private List<Room> roomList;
    private int roomCount;
    private boolean isShow;

    public List<Room> getRoomList() {
        // A missing list yields a new empty list on each call, so edits to it are not kept;
        // roomCount is read from its own field, not from the list size.
        return roomList == null ? new ArrayList<Room>() : roomList;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public boolean isShow() {
        return isShow;
    }
}
