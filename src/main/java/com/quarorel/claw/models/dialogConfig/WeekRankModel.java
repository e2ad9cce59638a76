/*
 * Week-rank dialog payload holding a single coin amount.
 */
package com.quarorel.claw.models.dialogConfig;

public class WeekRankModel {

    private int coin;

    public int getCoin() {
        return coin;
    }
}
