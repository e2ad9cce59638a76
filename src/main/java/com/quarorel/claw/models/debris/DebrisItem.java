/*
 * Serializable fragment entry read through getters. Its level picks a badge drawable from the
 * fragment model's shared collect-badge table.
 */
package com.quarorel.claw.models.debris;

import android.support.annotation.DrawableRes;

import com.quarorel.claw.models.doll.DollFragmentsBean;

import java.io.Serializable;

/**
 *  列表实体
 */

public class DebrisItem implements Serializable {
    public int id;
    public int level;
    public int wawaId;
    public int num;
    public int totalScore;
    /**
     * Compared with totalScore to show collection progress; both are plain stored values here,
     * with no clamping.
     */
    public int hasScore;
    public boolean isAward;
    public String name;
    public String shard;

    public int getId() {
        return id;
    }

    public int getWawaId() {
        return wawaId;
    }

    public String getShard() {
        return shard;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public int getNum() {
        return num;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getHasScore() {
        return hasScore;
    }

    /**
     * Maps level through DollFragmentsBean.getColorIndex, so level 1 gives slot 0 and levels at or
     * below 1 also give slot 0. It always uses the collect variant, never the display badge.
     */
    @DrawableRes
    public int getImgResource() {
        return DollFragmentsBean.COLLECT_BADGES[DollFragmentsBean.getColorIndex(level)];
    }
}
