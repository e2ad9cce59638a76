/*
 * Maps the numeric room types 1 to 5 to display names and to pairs of drawable resources, and
 * reduces a room list to the rooms that are available. All members are static and read only
 * constant tables, so the helpers keep no state between calls.
 */
package com.quarorel.hd.ui.main;

import android.support.annotation.NonNull;

import com.quarorel.claw.R;
import com.quarorel.claw.models.core.Room;

import java.util.ArrayList;
import java.util.List;

public class RoomTypes {

    /**
     * Type codes are 1-based and contiguous; getTypeName reads TYPE_NAMES at type - 1, so the
     * order of TYPE_NAMES must follow these codes.
     */
    private static final int TYPE_NEW_HAND = 1;
    private static final int TYPE_MOON_BAY = 2;
    private static final int TYPE_SUN_ISLAND = 3;
    private static final int TYPE_SEA_ROVER = 4;
    private static final int TYPE_STORM_SEA = 5;

    /**
     * Each icon array holds the title background first and the patch second, so callers can read
     * index 0 and index 1 for any type.
     */
    private static final int[] NEW_HAND_ICONS = new int[]{R.drawable.ic_new_hand_title_bg,
            R.drawable.ic_new_hand_patch};
    private static final int[] MOON_BAY_ICONS = new int[]{R.drawable.ic_moon_bay_title_bg,
            R.drawable.ic_moon_bay_patch};
    private static final int[] SUN_ISLAND_ICONS = new int[]{R.drawable.ic_sun_island_title_bg,
            R.drawable.ic_sun_island_patch};
    private static final int[] STORM_SEA_ICONS = new int[]{R.drawable.ic_storm_sea_title_bg,
            R.drawable.ic_storm_sea_patch};
    private static final int[] SEA_ROVER_ICONS = new int[]{R.drawable.ic_sea_rover_title_bg,
            R.drawable.ic_sea_rover_patch};

    private static final String[] TYPE_NAMES = {"新手滩", "月亮湾", "太阳岛", "海盗船", "风暴海"};


    @NonNull
    public static String getTypeName(int type) {
        // Shifts the 1-based type to an array index. For example, type 3 gives index 2; type 0
        // gives -1 and type 6 gives 5, which both fail the bounds check and return an empty string
        // instead of throwing.
        int index = type - 1;
        if (index >= 0 && index < TYPE_NAMES.length) {
            return TYPE_NAMES[index];
        }
        return "";
    }

    public static boolean isValidType(int type) {
        // Accepts exactly 1 through 5, the same range that getTypeName resolves to a name.
        return 0 < type && type < 6;
    }

    public static int[] getTypeIcons(int type) {
        int[] icons;
        switch (type) {
            case TYPE_NEW_HAND:
                icons = NEW_HAND_ICONS;
                break;
            case TYPE_MOON_BAY:
                icons = MOON_BAY_ICONS;
                break;
            case TYPE_SUN_ISLAND:
                icons = SUN_ISLAND_ICONS;
                break;
            case TYPE_SEA_ROVER:
                icons = SEA_ROVER_ICONS;
                break;
            case TYPE_STORM_SEA:
                icons = STORM_SEA_ICONS;
                break;
            // Unknown types, including 0 and negative values, fall back to the new-hand icons, so
            // the result is never null.
            default:
                icons = NEW_HAND_ICONS;
                break;
        }
        return icons;
    }

    /**
     * Always returns a new list and never null. A null input gives an empty list. Null entries and
     * rooms that Room.available rejects are dropped, and the kept rooms stay in their original
     * order.
     */
    public static List<Room> filterAvailable(List<Room> list) {
        List<Room> result = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Room room = list.get(i);
                if (room != null && Room.available(room)) {
                    result.add(room);
                }
            }
        }
        return result;
    }
}
