package com.braberex.player;

public final class R {

    public static final class string {
        public static final int app_name = 2131296397;
    }

    public static final class layout {
        public static final int ezplayer_room_surfaceview = 2130968712;
    }

    public static final class id {
        public static final int surface_front = 2131755608;
        public static final int surface_right = 2131755609;
    }
}
