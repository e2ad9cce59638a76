/*
 * Tinker-delegated application logic that sets up the process in the order the framework's
 * callbacks arrive. On base-context attach it installs MultiDex and then starts the upgrade
 * manager. onCreate sets up crash handling in the main process only, then runs the base and app
 * initialisers. Moving to the foreground or background keeps or stops all socket links, and
 * exitAPP ends the whole process.
 */
package com.quarorel.claw;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;

import com.braberex.log.Logger;
import com.braberex.socket.connection.ConnectionManager;
import com.quarorel.claw.utils.AppInitializer;
import com.quarorel.claw.utils.crash.CrashHandler;
import com.quarorel.claw.utils.crash.UpgradeManager;
import com.quararen.frame.finder.ActivityStack;
import com.quararen.util.ApplicationHolder;
import com.gallania.base.BaseApplicationLike;
import com.gallania.base.util.ProcessUtil;

/**
 * @dec 应用程序Application
 */
public class MainApplicationLike extends BaseApplicationLike {

    public MainApplicationLike(Application application,
                               int tinkerFlags,
                               boolean tinkerLoadVerifyFlag,
                               long applicationStartElapsedTime,
                               long applicationStartMillisTime,
                               Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
            applicationStartElapsedTime, applicationStartMillisTime,
            tinkerResultIntent);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        //分包处理
        MultiDex.install(base);
        UpgradeManager.getInstance().initUpgrade(this);
    }

    @Override
    public void onCreate() {
        // Other processes of the app skip CrashHandler; in the main process it is set up before
        // super.onCreate runs.
        if (ProcessUtil.isMainProcess(getApplication())) {
            CrashHandler.getInstance().init(getApplication());
        }
        super.onCreate();
        //初始化
        AppInitializer.init(getApplication());

    }

    @Override
    public void onBecameForeground() {
        super.onBecameForeground();
        Logger
            .logObject((Object) "当前程序切换到前台");
        // Restores every socket link when the app returns to the foreground, undoing stopLinkAll.
        ConnectionManager.getInstance().keepLinkAll();
    }

    @Override
    public void onBecameBackground() {
        super.onBecameBackground();
        Logger
            .logObject((Object) "当前程序切换到后台");
        ConnectionManager.getInstance().stopLinkAll();
    }


    public static void exitAPP() {
        // Activities are finished and the holder cleared before System.exit(0) ends the process;
        // nothing after that call runs.
        ActivityStack.getInstance().finishAll();
        ApplicationHolder.setApplication(null);
        System.exit(0);
    }
}
