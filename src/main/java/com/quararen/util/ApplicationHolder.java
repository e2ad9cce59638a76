/*
 * Holds a single static Application reference. Anything read from it before setApplication runs
 * sees null.
 */
package com.quararen.util;

import android.app.Application;

import com.quararen.frame.finder.ActivityStack;

/**
 * 保存进程的 Application，供没有 Context 的地方使用；应用启动时设置
 */
public class ApplicationHolder {
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    /**
     * 同时开始记录 Activity（ActivityStack）
     */
    public static void setApplication(Application app) {
        application = app;
        // Passing null clears the reference without attaching anything.
        if (app != null) {
            ActivityStack.getInstance().attach(app);
        }
    }
}
