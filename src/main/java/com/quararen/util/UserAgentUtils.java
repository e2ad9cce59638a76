/*
 * Reads the default WebView User-Agent string, using the application from ApplicationHolder as the
 * context.
 */
package com.quararen.util;

import android.webkit.WebSettings;

public class UserAgentUtils {

    /** 系统 WebView 的默认 User-Agent */
    public static String getUserAgent() {
        return WebSettings.getDefaultUserAgent(ApplicationHolder.getApplication());
    }
}
