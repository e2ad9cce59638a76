/*
 * Thin wrappers over android.util.Log. The one-argument methods use the fixed tag in TAG and the
 * others take the caller's tag. log, logWithTag and debug all write at debug level, while info, w
 * and e write at their matching levels.
 */
package com.quararen.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "quararen";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.e.
        Log.e(TAG, String.valueOf(msg));
    }
}
