/*
 * Holds an account id and token pair.
 */
package com.quarorel.claw.models.nim;

import android.text.TextUtils;

public class NimInfo {
    public String accid;

    public String acctoken;

    public boolean isAvailable() {
        return !TextUtils.isEmpty(accid) && !TextUtils.isEmpty(acctoken);
    }

    /**
     * Null-safe form of the check: gives false for null, otherwise it needs both strings
     * non-empty.
     */
    public static boolean isAvailable(NimInfo nimInfo) {
        return nimInfo != null && nimInfo.isAvailable();
    }
}
