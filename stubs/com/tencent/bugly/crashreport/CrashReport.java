// Stand-in for Bugly's CrashReport: crashes and caught exceptions go to logcat; nothing is uploaded.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

public class CrashReport {

    private static final String TAG = "CrashReport";
    private static String userId;

    public static void setIsDevelopmentDevice(Context context, boolean development) {
    }

    /**
     * Unlike Bugly, no crash handler is installed and nothing is sent; this only logs the package
     * name and version set on the strategy.
     */
    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        Log.i(TAG, "crash report for " + strategy.appPackageName + " " + strategy.appVersion);
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setJavascriptMonitor(WebView webView, boolean autoInject) {
    }

    public static void postCatchedException(Throwable throwable) {
        Log.w(TAG, "caught exception, user " + userId, throwable);
    }

    public static class UserStrategy {
        String appVersion;
        String appPackageName;

        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
        }

        public void setAppReportDelay(long delay) {
        }

        public void setAppChannel(String channel) {
        }

        public void setAppVersion(String version) {
            appVersion = version;
        }

        public void setAppPackageName(String packageName) {
            appPackageName = packageName;
        }
    }
}
