/*
 * Reports a WawaShowEvent for each room whose id was absent from the map given to the previous
 * call, reusing one event object for every report.
 */
package com.quarorel.hd.ui.helper;

import com.quarorel.claw.models.core.Room;
import com.gallania.base.g.event.WawaShowEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 仅对新出现的房间上报事件，并记录本次可见的房间，供下次 {@link #sync(Map)} 比较。
 */
public class RoomSubscriptionSync {
    private List<Integer> sentRoomIds = new ArrayList<>();
    private WawaShowEvent subscriptionBuilder = new WawaShowEvent();

    public void sync(Map<Integer, Room> rooms) {
        List<Integer> currentIds = new ArrayList<>();
        for (Integer key : rooms.keySet()) {
            currentIds.add(key);
            if (!sentRoomIds.contains(key)) {
                Room room = rooms.get(key);
                subscriptionBuilder.setRoomId("" + room.id)
                        .setWawaId("" + room.wawa.id)
                        .setWawaName(room.wawa.name)
                        .setWawaLevel(room.wawa.level)
                        .trackEvent();
            }
        }
        // The stored ids are replaced, not merged: previous {1, 2} and current {2, 3} report only
        // room 3 and store {2, 3}, so a room that leaves and returns is reported again.
        sentRoomIds.clear();
        sentRoomIds.addAll(currentIds);
    }
}
