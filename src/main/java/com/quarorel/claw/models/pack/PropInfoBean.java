/*
 * Holds prop details: a type that defaults to 0, icon, expiry, description, name, discount, room
 * level and total time.
 */
package com.quarorel.claw.models.pack;

/**
 * 道具详细信息
 */

public class PropInfoBean {

    public int type = 0;
    public String icon;
    public long expireTime;
    public String desc;
    public String propName;
    public float discount;
    public int roomLevel;
    public int totalTime;
}
