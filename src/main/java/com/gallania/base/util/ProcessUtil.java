/*
 * Process and device queries plus an InputMethodManager cleanup. isMainProcess builds on
 * getProcessName, which matches this process id against the running-process list. removeActivity
 * uses reflection to clear the manager's view references into a finished activity.
 */
package com.gallania.base.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 进程与设备相关工具
 */
public class ProcessUtil {

    /**
     * Name of the calling process, or null when the system does not list it.
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Also reached when the service or the process list is missing, which isMainProcess then
        // treats as main.
        return null;
    }

    /**
     * The main process carries the package name; an unknown name counts as main.
     */
    public static boolean isMainProcess(Context context) {
        String name = getProcessName(context);
        // Example: with package com.example.app, a process named com.example.app:push is not main.
        return name == null || name.equals(context.getPackageName());
    }

    /**
     * 高端机：非低内存设备且内存级别不少于256M
     */
    public static boolean isHighEndDevice(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryClass is the per-app heap limit in megabytes, so 256 means a heap of at least
        // 256 MB.
        return am != null && !am.isLowRamDevice() && am.getMemoryClass() >= 256;
    }

    /**
     * 解除InputMethodManager对已销毁Activity中View的引用，避免内存泄漏
     */
    public static void removeActivity(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                // A field missing on a platform version is skipped by the catch.
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object view = field.get(imm);
                // Only a view whose context is this activity is cleared, so references held for
                // another window stay.
                if (view instanceof android.view.View
                        && ((android.view.View) view).getContext() == activity) {
                    field.set(imm, null);
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
