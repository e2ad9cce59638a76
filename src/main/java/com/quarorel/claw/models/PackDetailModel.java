/*
 * Describes one pack item: its tag, relation and expiry fields, and whether it can be opened.
 */
package com.quarorel.claw.models;

public class PackDetailModel {

    public int id;
    public int tag; //(非道具 1, 男 2， 女 3)
    public String name;
    public String icon;
    public int status;
    public String dateline;
    public int expireType;
    public String description;
    public int relation;//（ 1 普通道具 ，2 装扮， 3 称号 ）
    public String openTips;
    public int isOpen;
    public int expireData;

    /**
     * Only isOpen equal to 1 counts as usable; 0 or any other value gives false.
     */
    public boolean isCanUse() {
        return isOpen == 1;
    }
}
