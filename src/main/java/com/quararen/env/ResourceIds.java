/*
 * Re-exports resource IDs from the app's generated R class in nested holders, so code in this
 * package refers to ResourceIds rather than R.
 */
package com.quararen.env;

import com.quarorel.claw.R;

public final class ResourceIds {
    public static final class StringIds {
        public static final int app_name = R.string.app_name;
    }

    public static final class ViewIds {
        public static final int beta_btn = R.id.beta_btn;
        public static final int dev_btn = R.id.dev_btn;
        public static final int release_btn = R.id.release_btn;
    }

    public static final class LayoutIds {
        public static final int env_switch_dialog = R.layout.env_switch_dialog;
    }
}
