/*
 * Groups int constants in the nested Items class: 1, plus blocks at 1001, 2001, 2101, 3001, 4001
 * and 4002.
 */
package com.quarorel.claw.state;

public class GameIds {
    public static class Items {
        public final static int item1 = 1;
        public static final int item1001 = 1001;
        public static final int item2001 = 2001;
        public static final int item2101 = 2101;
        public static final int item3001 = 3001;
        public static final int item4001 = 4001;
        public static final int item4002 = 4002;
    }

}
