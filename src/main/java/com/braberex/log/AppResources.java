/*
 * Exposes a fixed string resource id for the app name as a constant.
 */
package com.braberex.log;

public final class AppResources {
    /**
     * String resource ids.
     */
    public static final class StringResources {
        public static final int app_name = 2131296397;
    }

}
