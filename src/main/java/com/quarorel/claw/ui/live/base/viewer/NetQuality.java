/*
 * Three network quality levels, each holding an integer threshold returned by getThreshold.
 */
package com.quarorel.claw.ui.live.base.viewer;

/**
 * 网络质量
 */

public enum NetQuality {
    Low(99999),
    Middle(300),
    High(100),
    ;

    int threshold;

    NetQuality(int limit) {
        this.threshold = limit;
    }

    public int getThreshold() {
        return threshold;
    }
}
