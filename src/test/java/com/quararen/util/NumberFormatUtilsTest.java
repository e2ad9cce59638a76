/*
 * Checks the short forms NumberFormatUtils gives large counts, and where each one starts: plain
 * digits below its threshold, "K" for thousands, lower-case "w" or upper-case "W" for
 * ten-thousands. The variants differ in their threshold, in truncating or rounding half up, and in
 * how many decimals they keep.
 */
package com.quararen.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Short forms of big counts (K for thousands, w/W for ten-thousands) shown on rooms and prizes. */
public class NumberFormatUtilsTest {

    @Test
    public void countKStartsAtOneThousandAndTruncatesToOneDecimal() {
        assertEquals("999", NumberFormatUtils.formatCountK(999));
        assertEquals("1.0K", NumberFormatUtils.formatCountK(1000));
        // 1999 / 1000 = 1.999 is cut to 1.9, not rounded to 2.0.
        assertEquals("1.9K", NumberFormatUtils.formatCountK(1999));
        assertEquals("12.3K", NumberFormatUtils.formatCountK(12345));
    }

    @Test
    public void longCountKStartsAboveOneThousandAndRoundsHalfUp() {
        // Here 1000 itself is not above the threshold, so it stays plain.
        assertEquals("1000", NumberFormatUtils.formatLongCountK(1000));
        // 1050 / 1000 = 1.05 rounds half up to 1.1.
        assertEquals("1.1K", NumberFormatUtils.formatLongCountK(1050));
    }

    @Test
    public void wanFloorRoundsDownAndDropsATrailingZero() {
        assertEquals("10000", NumberFormatUtils.formatWanFloor(10000));
        assertEquals("1.9w", NumberFormatUtils.formatWanFloor(19999));
        // 20000 gives 2.0, and the ".0" is dropped.
        assertEquals("2w", NumberFormatUtils.formatWanFloor(20000));
    }

    @Test
    public void wanRoundedRoundsHalfUp() {
        assertEquals("2w", NumberFormatUtils.formatWanRounded(19999));
        assertEquals("1.6w", NumberFormatUtils.formatWanRounded(15500));
    }

    @Test
    public void wanWithScaleZeroPrintsAWholeNumber() {
        // 2.5 rounds to a whole 3 at scale 0; at scale 2 it prints as 2.5.
        assertEquals("3W", NumberFormatUtils.formatWanWithScale(25000, 0));
        assertEquals("2.5W", NumberFormatUtils.formatWanWithScale(25000, 2));
        // 10000 is not above the threshold, so it stays plain at any scale.
        assertEquals("10000", NumberFormatUtils.formatWanWithScale(10000, 1));
    }
}
