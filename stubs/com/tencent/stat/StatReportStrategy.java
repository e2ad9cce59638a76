// Stand-in for Tencent MTA's StatReportStrategy: when recorded events are sent.
package com.tencent.stat;

public enum StatReportStrategy {
    INSTANT,
    APP_LAUNCH
}
