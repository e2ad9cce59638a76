/*
 * Maps a room status code to text and color resources and formats a cost followed by the localized
 * per-time coin suffix.
 */
package com.quarorel.claw.utils;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;

import com.quarorel.claw.R;
import com.quararen.util.ApplicationHolder;

public final class RoomStatusUtils {
    private RoomStatusUtils() {

    }

    @StringRes
    public static int getIdleOrBusyTextRes(boolean isIdle) {
        return isIdle ? R.string.room_status_idle : R.string.room_status_busy;
    }

    @StringRes
    public static int getRoomStatusTextRes(int status) {
        // Code 1 maps to the replenishment text, 2 to idle, anything above 2 to busy, and 0 or a
        // negative code to the fault text.
        return status == 1 ? R.string.room_status_replenishment : (status == 2 ? R.string.room_status_idle : (status > 2 ? R.string.room_status_busy : R.string.room_status_fault));
    }

    @ColorRes
    public static int getRoomStatusColorRes(int status) {
        // Uses the same thresholds as the text mapping; 0 or a negative code maps to color_444444.
        return status == 1 ? R.color.room_state_replenishment : (status == 2 ? R.color.room_state_idle : (status > 2 ? R.color.room_state_busy : R.color.color_444444));
    }

    public static String formatCoinPerTime(int cost) {
        StringBuilder sb = new StringBuilder(8);
        // The number comes first with no separator; for example, cost 5 gives "5" followed by the
        // coin_per_time string. The capacity of 8 only presizes the builder.
        sb.append(String.valueOf(cost));
        sb.append(ApplicationHolder.getApplication().getString(R.string.coin_per_time));
        return sb.toString();
    }
}
