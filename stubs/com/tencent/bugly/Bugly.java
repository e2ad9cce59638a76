// Stand-in for Tencent Bugly (crash report and upgrade service): the served SDK exits the JVM on any uncaught exception and dials its own hosts.
package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public class Bugly {

    public static void init(Context context, String appId, boolean debug) {
        CrashReport.initCrashReport(context, appId, debug, new CrashReport.UserStrategy(context));
    }
}
