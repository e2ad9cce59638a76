package com.quarorel.claw.models.prize;

/**
 * 奖励中的一项道具：图片与数量。
 */
public class AwardItemModel {
    private String img;
    private int number;

    public String getImg() {
        return img;
    }

    public int getNumber() {
        return number;
    }
}
