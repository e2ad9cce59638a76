/*
 * Holds millisecond lengths from one to ten seconds for use as delays or timeouts, all derived
 * from oneSecond.
 */
package com.quarorel.claw.utils;

public final class Durations {
    private Durations() { }

    public static final class Intervals {
        public static long oneSecond = 1000;
        /**
         * Computed from oneSecond during class initialization, so 2 × 1000 = 2000.
         */
        public static long twoSeconds = oneSecond * 2;
        public static long threeSeconds = oneSecond * 3;
        public static long fourSeconds = oneSecond * 4;
        public static long fiveSeconds = oneSecond * 5;
        public static long sixSeconds = oneSecond * 6;
        public static long sevenSeconds = oneSecond * 7;
        public static long eightSeconds = oneSecond * 8;
        public static long nineSeconds = oneSecond * 9;
        public static long tenSeconds = oneSecond * 10;
    }
}
