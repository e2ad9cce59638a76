/*
 * Application-level hooks run through Tinker's DefaultApplicationLike. The constructor passes the
 * launch values through unchanged, and onCreate publishes the real Application and subscribes this
 * object to foreground changes.
 */
package com.gallania.base;

import android.app.Application;
import android.content.Intent;

import com.quararen.core.lifecycle.ForegroundMonitor;
import com.quararen.util.ApplicationHolder;
import com.tencent.tinker.entry.DefaultApplicationLike;

/**
 * Application基类：记录Application并监听前后台切换，子类覆写onBecameForeground/onBecameBackground。
 */
public class BaseApplicationLike extends DefaultApplicationLike implements ForegroundMonitor.ForegroundListener {

    public BaseApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                               long applicationStartElapsedTime, long applicationStartMillisTime,
                               Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the monitor is set up, so code reacting to the first foreground change can
        // already reach the Application.
        ApplicationHolder.setApplication(getApplication());
        ForegroundMonitor.getInstance().register(getApplication());
        ForegroundMonitor.getInstance().addListener(this);
    }

    /**
     * Empty here; subclasses override both hooks to react.
     */
    @Override
    public void onBecameForeground() {
    }

    @Override
    public void onBecameBackground() {
    }
}
