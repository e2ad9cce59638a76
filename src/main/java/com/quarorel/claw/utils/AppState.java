/*
 * Counts activities through lifecycle callbacks so other code can ask whether the main screen
 * exists and whether any activity is in the foreground. Both answers are just a counter above
 * zero, and the counters only move once this single shared instance is registered with the
 * Application.
 */
package com.quarorel.claw.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.quarorel.hd.ui.main.HdMainActivity;

/**
 * 应用运行状态：首页存在即视为已启动，有页面处于前台即为 resumed。由 AppInitializer 注册到 Application。
 */
public class AppState implements Application.ActivityLifecycleCallbacks {
    private static final AppState INSTANCE = new AppState();

    private int mainCount;
    /**
     * Counts every activity, not only the main one; each resume adds one and each pause removes
     * one, so the value is the number of activities currently resumed.
     */
    private int resumedCount;

    public static AppState getInstance() {
        return INSTANCE;
    }

    public boolean isStarted() {
        return mainCount > 0;
    }

    public boolean isResumed() {
        return resumedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof HdMainActivity) {
            mainCount++;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedCount++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedCount--;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof HdMainActivity) {
            mainCount--;
        }
    }
}
