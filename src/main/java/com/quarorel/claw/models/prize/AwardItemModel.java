/*
 * Serializable, so instances can be put into an Intent or Bundle as extras. img is null and number
 * is 0 unless they are set.
 */
package com.quarorel.claw.models.prize;

import java.io.Serializable;

/**
 * 奖励中的一项道具：图片与数量。
 */
public class AwardItemModel implements Serializable {
    private String img;
    private int number;

    public String getImg() {
        return img;
    }

    public int getNumber() {
        return number;
    }
}
