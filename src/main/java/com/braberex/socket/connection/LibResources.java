/*
 * Re-exports the app_name string resource id for use inside the library.
 */
package com.braberex.socket.connection;

import com.quarorel.claw.R;

/**
 * Wrapper for library resources.
 */
public final class LibResources {
    public static final class LibStringIds {
        public static final int app_name = R.string.app_name;
    }
}
