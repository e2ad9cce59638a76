// Stand-in for Tinker's lib UpgradePatchRetry: holds whether a failed patch would be retried (no patch ever arrives here).
package com.tencent.tinker.lib.util;

import android.content.Context;

public class UpgradePatchRetry {
    private static UpgradePatchRetry instance;
    private boolean retryEnable;

    public static synchronized UpgradePatchRetry getInstance(Context context) {
        if (instance == null) {
            instance = new UpgradePatchRetry();
        }
        return instance;
    }

    public void setRetryEnable(boolean enable) {
        retryEnable = enable;
    }
}
