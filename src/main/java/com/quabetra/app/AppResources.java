/*
 * Holds the int resource id of the app name string.
 */
package com.quabetra.app;

public final class AppResources {

    public static final class StringRes {

        /**
         * 应用名
         */
        public static final int app_name = 2131296397;

    }

}
