/*
 * Mutable holder for the user's privilege level, which is 0 until it is set.
 */
package com.quarorel.claw.models.level;

/**
 * 用户的特权等级。
 */
public class LevelInfo {
    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
