/*
 * Holds one pack item; propId stays -1 unless a value is set.
 */
package com.quarorel.claw.models.pack;

/**
 * 背包道具信息的实体类
 */

public class PackModel {

    public int propId = -1;
    public int num;
    public String icon;
    public String name;
    public String text;
    public boolean available;
    public long expireTime;

    /**
     * Returns the count as text, so 3 gives "3".
     */
    public String getNum() {
        return num + "";
    }
}
