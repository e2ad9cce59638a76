/*
 * Shares one lazily created Handler on the main looper for posting, delaying and cancelling
 * runnables. It also provides a Runnable base that catches exceptions from its work and keeps one
 * for later inspection.
 */
package com.quararen.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {

    private static Handler mainHandler;

    public static Handler getMainHandler(){
        if (mainHandler == null) {
            synchronized (ThreadUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public static void post(Runnable runnable){
        getMainHandler().post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delay){
        getMainHandler().postDelayed(runnable,  delay);
    }

    /**
     * Removes only pending posts of this same Runnable instance; a run already in progress is not
     * stopped.
     */
    public static void cancel(Runnable runnable){
        getMainHandler().removeCallbacks(runnable);
    }

    public abstract static class SafeRunnable implements Runnable{
        private Exception error;

        @Override
        public void run() {
            try{
                doWork();
            }catch (Exception e){
                // The exception is kept instead of rethrown, so a caller sees it only through
                // getError; it stays set even after later successful runs.
                error = e;
            }
        }

        public Exception getError(){
            return error;
        }

        public abstract void doWork();

    }

}
