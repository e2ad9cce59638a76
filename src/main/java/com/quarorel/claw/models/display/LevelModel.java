/*
 * Display-page level counts and a nutrition value. Getters return the counts as strings for text
 * binding.
 */
package com.quarorel.claw.models.display;

/**
 * 展示页 等级 展示
 */

public class LevelModel {
    /**
     * 栏目数量
     */
    public int level1;
    public int level2;
    public int level3;
    public int level4;
    public int level5;

    /**
     * 营养值
     */
    public int spoils;

    /**
     * Defaults to empty and is never filled from spoils; callers must set it.
     */
    private String spoilsString = "";

    public String getSpoilsString() {
        return spoilsString;
    }

    public void setSpoilsString(String spoilsString) {
        this.spoilsString = spoilsString;
    }

    /**
     * The int is concatenated with "" so a count of 0 shows as "0", not an empty string.
     */
    public String getLevel1() {
        return level1 + "";
    }

    public String getLevel2() {
        return level2 + "";
    }

    public String getLevel3() {
        return level3 + "";
    }

    public String getLevel4() {
        return level4 + "";
    }

    public String getLevel5() {
        return level5 + "";
    }
}
