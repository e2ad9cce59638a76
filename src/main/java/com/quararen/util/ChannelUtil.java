/*
 * Reads the channel name from the app's metadata once and caches it for the process.
 */
package com.quararen.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 渠道名取自清单里的 UMENG_CHANNEL meta-data，没有时为空串
 */
public class ChannelUtil {
    /**
     * Cached after the first lookup, including an empty result, so later calls skip the
     * PackageManager.
     */
    private static String channel;

    public static String getChannel() {
        // Uses the stored Application, so ApplicationHolder must be set before this first runs.
        return getChannel(ApplicationHolder.getApplication());
    }

    public static String getChannel(Context context) {
        if (channel == null) {
            String value = null;
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    value = info.metaData.getString("UMENG_CHANNEL");
                }
            } catch (PackageManager.NameNotFoundException ignore) {
            }
            channel = value == null ? "" : value;
        }
        return channel;
    }
}
