// Stand-in for Tencent MTA's StatService: custom events; with no MTA server they are only written to the log.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Properties;

public class StatService {
    private static final String TAG = "MtaStat";

    public static void trackCustomKVEvent(Context context, String event, Properties properties) {
        Log.d(TAG, "event " + event + " " + properties);
    }

    public static void trackCustomBeginKVEvent(Context context, String event, Properties properties) {
        Log.d(TAG, "begin " + event + " " + properties);
    }

    public static void trackCustomEndKVEvent(Context context, String event, Properties properties) {
        Log.d(TAG, "end " + event + " " + properties);
    }
}
