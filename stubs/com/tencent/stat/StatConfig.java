// Stand-in for Tencent MTA's StatConfig: report settings and ids; with no MTA server no device id (mid) is ever issued.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {
    private static volatile StatReportStrategy statSendStrategy = StatReportStrategy.APP_LAUNCH;
    private static volatile String customUserId;

    public static StatReportStrategy getStatSendStrategy() {
        return statSendStrategy;
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
        statSendStrategy = strategy;
    }

    public static void setCustomUserId(Context context, String userId) {
        customUserId = userId;
    }

    /**
     * MTA 在拿到服务器分配的 mid 之前返回 "0".
     */
    public static String getMid(Context context) {
        return "0";
    }
}
