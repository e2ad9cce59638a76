package com.braberex.socket.connection;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the connection's timers, retries and event delivery on the main thread, in posting order,
 * so subscribers may touch views.
 */
class TaskScheduler {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A unit of work handed to post.
     */
    interface Task extends Runnable {
    }

    static Handler getHandler() {
        return handler;
    }

    static void post(Runnable task) {
        handler.post(task);
    }

    static void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    /**
     * Drops every pending run of the task.
     */
    static void cancel(Runnable task) {
        handler.removeCallbacks(task);
    }
}
