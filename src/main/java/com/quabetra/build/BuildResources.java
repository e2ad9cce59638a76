/*
 * Holds the int resource id of the app name string.
 */
package com.quabetra.build;

public final class BuildResources {

    public static final class BuildStringRes {

        /**
         * 应用名
         */
        public static final int app_name = 2131296397;
    }

}
