/*
 * Loads the native afdsocket library when the class is first used. It exposes three static calls,
 * and each one passes a context and a byte array to a native method and returns that method's
 * bytes.
 */
package com.braberex.socket;

import android.content.Context;

public class AfdSocket {
    private final static Object lock = new Object();

    static {
        System.loadLibrary("afdsocket"); // 加载so库
    }

    private AfdSocket() {

    }

    /**
     * 发送原始数据
     */
    public static byte[] sendSynced(Context context, byte[] data) {
        // All three wrappers share the one static lock, so at most one of the native calls runs at
        // any time, even across threads.
        synchronized (lock) {
            return sendRequests(context, data);
        }
    }

    public static byte[] recvSynced(Context context, byte[] data) {
        synchronized (lock) {
            return recvResps(context, data);
        }
    }

    public static byte[] markSynced(Context context, byte[] data) {
        synchronized (lock) {
            return mark(context, data);
        }
    }

    private static native byte[] sendRequests(Context context, byte[] data);

    private native static byte[] recvResps(Context context, byte[] data);

    private native static byte[] mark(Context context, byte[] data);
}
