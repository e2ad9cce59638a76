/*
 * Serializable entry for an item bought with fishballs. It gives its cost as text and marks the
 * item hot from a bit flag.
 */
package com.quarorel.claw.models;

import com.quararen.util.FlagUtils;

import java.io.Serializable;

public class FishBallModel implements Serializable {
    public int id;
    public int exchangeFishball;
    public String code;
    public String name;
    public String corner;
    public int flag;
    public String pic;

    public static final int FLAG_HOT = 4;  // 100  2^2

    public String getExchangeFishballTxt() {
        // Appends a fixed label to the cost, so 30 becomes "30 鱼丸  抽取".
        return exchangeFishball + " 鱼丸  抽取";
    }

    public String getExchangeFishball() {
        return exchangeFishball + "";
    }

    /**
     * Checks only for null and inspects no field of the model.
     */
    public static boolean available(FishBallModel newExchange){
        return newExchange != null;
    }

    public boolean getHot() {
        // Asks FlagUtils.hasFlag whether flag carries FLAG_HOT.
        return FlagUtils.hasFlag(flag, FLAG_HOT);
    }
}
