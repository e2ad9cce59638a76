/*
 * Holds a catch bonus's name, count and image URL text.
 */
package com.quarorel.claw.models.game;

/**
 * 抓取奖励详细信息
 */

public class CatchResultBonus {

    public String name;
    public int num;
    public String image;
}
