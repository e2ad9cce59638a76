/*
 * Fixed string resource ids for permission denial messages; each is passed straight to
 * Context.getString, so it must match a string resource in the built app.
 */
package com.quararen.permission;

public final class ResourceIds {
    public static final class StringIds{

        /**
         * Internationalization string
         */
        public static final int permissions_denied_audio = 2131296869;
        public static final int permissions_denied_camera = 2131296870;
        public static final int permissions_denied_location = 2131296871;
        public static final int permissions_denied_phone = 2131296872;
        public static final int permissions_denied_storage= 2131296873;
        public static final int permissions_denied_tips = 2131296874;
    }

}
