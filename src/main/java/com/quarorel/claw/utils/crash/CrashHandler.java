/*
 * Installs itself as the process-wide handler for uncaught exceptions and restarts the app when
 * the main thread crashes during startup. init must run first: it keeps the application context,
 * opens the "app_crash" preferences and saves the previous default handler. Five seconds later, a
 * task on the main thread marks startup as done. A handled main-thread crash before that
 * relaunches SplashActivity, and two such crashes less than eight seconds apart also wipe the
 * preferences and app caches. The process is then killed.
 */
package com.quarorel.claw.utils.crash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;

import com.braberex.log.Logger;
import com.quarorel.claw.AppCacheManager;
import com.quarorel.claw.cache.util.AppConfigCache;
import com.quarorel.claw.cache.util.AppConfigUtil;
import com.quarorel.claw.ui.splash.SplashActivity;
import com.quararen.util.MainThreadUtils;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context appContext;
    private SharedPreferences prefs = null;
    private static CrashHandler instance = new CrashHandler();
    private static boolean startupDone = false;

    private CrashHandler() {

    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.appContext = context.getApplicationContext();
        this.prefs = appContext.getSharedPreferences("app_crash", Context.MODE_PRIVATE);
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        MainThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                startupDone = true;
            }
        },5_000);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // handleException logs and returns true for any non-null throwable, so the saved default
        // handler is reached only for a null throwable.
        if (!handleException(throwable) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        } else {

            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {

            }


            String threadName = thread.getName();
            if ("main".equals(threadName)) {
                if (!startupDone) {
                    long preCrashTime = prefs.getLong("crash_last_time", 0);
                    long crashTime = System.currentTimeMillis();
                    SharedPreferences.Editor editor = prefs.edit();
                    // Example: a startup crash at T stores T. Another at T+6000 is under 8000
                    // apart, so the caches are cleared, and clear() also drops crash_last_time, so
                    // the next crash counts as a first one. commit() writes synchronously, which
                    // matters because the process is killed right after.
                    if (crashTime - preCrashTime < 8_000L) {
                        editor.clear().commit();
                        AppConfigCache.getInstance().clearCache();
                        AppConfigUtil.getInstance().clearCache();
                        AppCacheManager.getInstance().clearCache();
                        Logger.tag(("CrashHandler")).e("clear cache data");
                    } else {
                        editor.putLong("crash_last_time", crashTime);
                        editor.commit();
                        Logger.tag("CrashHandler").d("crashTime:" + crashTime);
                    }
                    Intent intent = new Intent(appContext, SplashActivity.class);
                    // appContext is the application context rather than an activity, so the
                    // new-task flag is needed to start an activity from it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(intent);
                }
                startupDone = false;
                Process.killProcess(Process.myPid());
            }
            // Reached only for threads other than main, because the main-thread branch kills the
            // process first.
            Logger.tag("CrashHandler").e("threadName: + " + threadName + "  uncaughtException:" + throwable.getMessage());
        }
    }

    private boolean handleException(Throwable throwable) {
        if (throwable != null) {
            Logger.tag("CrashHandler").e("handleException：" + throwable.getMessage());
            return true;
        }
        return false;
    }

}
