/*
 * Describes one level: its number, its experience value as a long, and its name.
 */
package com.quarorel.claw.models.level;

public class LevelItem {

    private int level;
    private long exp;
    private String name;

    public String getName() {
        return name;
    }

    public long getExp() {
        return exp;
    }

    public int getLevel() {
        return level;
    }
}
