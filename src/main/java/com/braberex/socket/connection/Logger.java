/*
 * Wraps android.util.Log and writes only while ConnectionManager.debugEnabled is true, so by
 * default every call does nothing. The tag and message are passed to Log unchanged.
 */
package com.braberex.socket.connection;

import android.util.Log;

class Logger {

    static void info(String tag, String msg) {
        if (ConnectionManager.debugEnabled) {
            Log.i(tag, msg);
        }
    }

    static void verbose(String tag, String msg) {
        if (ConnectionManager.debugEnabled) {
            Log.v(tag, msg);
        }
    }

    /**
     * Writes at verbose level, exactly like verbose.
     */
    static void debug(String tag, String msg) {
        if (ConnectionManager.debugEnabled) {
            Log.v(tag, msg);
        }
    }

    static void warn(String tag, String msg) {
        if (ConnectionManager.debugEnabled) {
            Log.w(tag, msg);
        }
    }

    /**
     * Passes the Throwable along so Log prints its stack trace with the message.
     */
    static void warnWithCause(String tag, String msg, Throwable cause) {
        if (ConnectionManager.debugEnabled) {
            Log.w(tag, msg, cause);
        }
    }

    static void error(String tag, String msg) {
        if (ConnectionManager.debugEnabled) {
            Log.e(tag, msg);
        }
    }

    static void errorWithCause(String tag, String msg, Throwable cause) {
        if (ConnectionManager.debugEnabled) {
            Log.e(tag, msg, cause);
        }
    }
}
