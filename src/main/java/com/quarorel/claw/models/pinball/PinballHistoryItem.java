/*
 * A pinball history entry made of an alias, a name and a numeric period code. An entry whose alias
 * is null or empty counts as empty.
 */
package com.quarorel.claw.models.pinball;

import android.support.annotation.NonNull;
import android.text.TextUtils;

public class PinballHistoryItem implements Comparable<PinballHistoryItem> {
    public String alias;
    public String name;
    public int periodsCode;

    public boolean isEmpty() {
        return TextUtils.isEmpty(alias);
    }

    @Override
    public int compareTo(@NonNull PinballHistoryItem another) {
        // Subtracts this code from the other's, so sorting puts higher period codes first: with
        // this at 5 and another at 3, the result is -2 and 5 sorts ahead of 3.
        return another.periodsCode - periodsCode;
    }
}
