/*
 * Tracks splinter collection progress, where the held count is num plus hasNum, measured against
 * totalNum.
 */
package com.quarorel.claw.models.game;

public class CatchResultSplinter {

    public String name;
    public int level;
    public int num;
    public String image;
    public int hasNum;
    public int totalNum = 4;

    /**
     * Gives a whole-number percent capped at 100, or 0 when totalNum is 0. Example: num 1, hasNum
     * 2, totalNum 4 gives 300 / 4 = 75.
     */
    public int getProgress() {
        return totalNum == 0 ? 0 : Math.min(100, getNowNum() * 100 / totalNum);
    }

    public String getProgressStr() {
        return getNowNum() + "/" + totalNum;
    }

    public int getNowNum() {
        return num + hasNum;
    }

}
