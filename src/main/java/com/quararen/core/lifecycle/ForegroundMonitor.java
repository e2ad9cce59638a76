/*
 * Tracks whether the app is in the foreground from Activity resume and pause callbacks and tells
 * listeners when that changes. A resume marks foreground at once; a pause only schedules a check
 * BACKGROUND_DELAY ms later, which declares background only if no resume has come since. Switching
 * activities (one pauses, the next resumes) therefore fires nothing. State and the pending task
 * live on one lazily created singleton, which must be registered with the Application to receive
 * callbacks.
 */
package com.quararen.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 判断应用前后台监听器
 *
 */
public class ForegroundMonitor implements Application.ActivityLifecycleCallbacks {
    public static final long BACKGROUND_DELAY = 500;

    private static ForegroundMonitor instance;

    private boolean foreground = false;
    private boolean paused = true;
    /**
     * Bound to the looper of the thread that first calls getInstance, so that thread needs a
     * Looper; the delayed background check runs on it.
     */
    private Handler handler = new Handler();
    private List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();
    private Runnable backgroundTask;  // 时间延迟任务

    public static ForegroundMonitor getInstance() {
        if (instance == null) {
            instance = new ForegroundMonitor();
        }
        return instance;
    }

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Also drops every listener, so listeners must be added again after a later register.
     */
    public void unregister(Application application) {
        application.unregisterActivityLifecycleCallbacks(this);
        listeners.clear();
    }

    public boolean isForeground() {
        return foreground;
    }

    public boolean isBackground() {
        return !foreground;
    }

    public void addListener(ForegroundListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ForegroundListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        boolean wasBackground = !foreground;
        foreground = true;

        if (backgroundTask != null) {
            handler.removeCallbacks(backgroundTask);
        }

        // Listeners hear onBecameForeground only on the transition, not on every resume; an
        // exception from one listener is swallowed so the rest are still notified.
        if (wasBackground) {
            for (ForegroundListener l : listeners) {
                try {
                    l.onBecameForeground();
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        // Replaces any earlier pending check so at most one is scheduled.
        if (backgroundTask != null) {
            handler.removeCallbacks(backgroundTask);
        }

        handler.postDelayed(backgroundTask = new Runnable() {
            @Override
            public void run() {
                // Example: a pause at 0 ms and a resume at 200 ms clear paused and remove this
                // task; with no resume within 500 ms, foreground becomes false and listeners get
                // onBecameBackground once.
                if (foreground && paused) {
                    foreground = false;
                    for (ForegroundListener l : listeners) {
                        try {
                            l.onBecameBackground();
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }, BACKGROUND_DELAY);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
    public interface ForegroundListener {
        void onBecameForeground();

        void onBecameBackground();
    }
}
