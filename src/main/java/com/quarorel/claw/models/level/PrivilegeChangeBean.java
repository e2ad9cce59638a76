/*
 * Holds a privilege's level, float exchange value, deposit time and name.
 */
package com.quarorel.claw.models.level;

import android.text.TextUtils;

public class PrivilegeChangeBean {

    private int id;
    private int level;
    private float exchange;
    private int depositTime;
    private String name;

    public int getLevel() {
        return level;
    }

    public float getExchange() {
        return exchange;
    }

    public int getDepositTime() {
        return depositTime;
    }

    /**
     * Returns the name field, which is the same value available() checks.
     */
    public String getTitle() {
        return name;
    }

    /**
     * True when the name is non-empty and the id is zero or greater; a negative id or a missing
     * name gives false.
     */
    public boolean available() {
        return !TextUtils.isEmpty(name) && id >= 0;
    }

}
