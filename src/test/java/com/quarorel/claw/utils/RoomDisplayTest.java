/*
 * Checks RoomStatusUtils and TextHelper on what a room card shows. Machine codes map to one of
 * four status strings: replenishment, idle, busy or fault. The price is the coin count followed by
 * the app's per-play string, and maskMiddle hides the middle of a phone number.
 */
package com.quarorel.claw.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.quarorel.claw.R;
import com.quarorel.claw.state.MachineState;
import com.quararen.util.ApplicationHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** What a room card shows for the machine's state and price, and how phone numbers are masked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomDisplayTest {

    @Test
    public void machineCodesMapToReplenishmentIdleBusyOrFault() {
        assertEquals(R.string.room_status_replenishment,
                RoomStatusUtils.getRoomStatusTextRes(MachineState.Replenishment.getCode()));
        assertEquals(R.string.room_status_idle, RoomStatusUtils.getRoomStatusTextRes(MachineState.Idle.getCode()));
        assertEquals(R.string.room_status_busy, RoomStatusUtils.getRoomStatusTextRes(MachineState.Playing.getCode()));
        // Result counts as busy, like Playing.
        assertEquals(R.string.room_status_busy, RoomStatusUtils.getRoomStatusTextRes(MachineState.Result.getCode()));
        assertEquals(R.string.room_status_fault, RoomStatusUtils.getRoomStatusTextRes(MachineState.Error.getCode()));
        // OffShelf shows as a fault, like Error.
        assertEquals(R.string.room_status_fault, RoomStatusUtils.getRoomStatusTextRes(MachineState.OffShelf.getCode()));
    }

    @Test
    public void priceIsTheCostFollowedByThePerPlaySuffix() {
        Application app = RuntimeEnvironment.getApplication();
        // formatCoinPerTime reads its suffix through ApplicationHolder, so the application is set
        // first.
        ApplicationHolder.setApplication(app);
        assertEquals("20" + app.getString(R.string.coin_per_time), RoomStatusUtils.formatCoinPerTime(20));
    }

    @Test
    public void maskKeepsFirstThreeAndLastFourAndSkipsShortText() {
        // 11 characters: the first 3 and last 4 kept, 4 stars in between.
        assertEquals("138****5678", TextHelper.maskMiddle("13812345678"));
        // 8 characters leave room for just 1 star.
        assertEquals("123*5678", TextHelper.maskMiddle("12345678"));
        // 7 characters are only the kept 3 + 4, so the text is returned unchanged.
        assertEquals("1234567", TextHelper.maskMiddle("1234567"));
        assertNull(TextHelper.maskMiddle(null));
    }
}
