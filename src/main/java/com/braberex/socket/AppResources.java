/*
 * Re-exports the app_name string resource id from the generated R class.
 */
package com.braberex.socket;

import com.quarorel.claw.R;

/**
 * Wrapper for application resources.
 */
public final class AppResources {
    public static final class StringIds {
        public static final int app_name = R.string.app_name;
    }
}
