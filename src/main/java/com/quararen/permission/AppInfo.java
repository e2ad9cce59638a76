/*
 * Keeps the application context and app label for permission messages; init must run with the
 * Application before getFormattedString, which inserts the app name into the given string
 * resource.
 */
package com.quararen.permission;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 使用前需先用 Application 初始化
 */

public final class AppInfo {
    private static Context context;

    private static String appName = "";

    public static void init(@NonNull Application application) {
        context = application.getApplicationContext();
        appName = loadAppName();
    }

    private static String loadAppName() {
        return context.getString(context.getApplicationInfo().labelRes);
    }

    /**
     * 传入国际化string资源id，返回拼接完成的String
     */
    static String getFormattedString(int id) {
        return String.format(context.getString(id), appName);
    }


}
