// Stand-in for Tinker's entry.ApplicationLike: the application delegate that TinkerApplication creates and forwards the lifecycle to.
package com.tencent.tinker.entry;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

public abstract class ApplicationLike {
    private final Application application;
    private final long applicationStartElapsedTime;

    /**
     * Only application and applicationStartElapsedTime are kept; Tinker's class also has getters
     * for the flags, the start millis time and the result intent.
     */
    public ApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                           long applicationStartElapsedTime, long applicationStartMillisTime,
                           Intent tinkerResultIntent) {
        this.application = application;
        this.applicationStartElapsedTime = applicationStartElapsedTime;
    }

    public Application getApplication() {
        return application;
    }

    public long getApplicationStartElapsedTime() {
        return applicationStartElapsedTime;
    }

    public abstract void onBaseContextAttached(Context base);

    public abstract void onCreate();

    public abstract void onTerminate();

    public abstract void onLowMemory();

    public abstract void onTrimMemory(int level);

    public abstract void onConfigurationChanged(Configuration newConfig);
}
