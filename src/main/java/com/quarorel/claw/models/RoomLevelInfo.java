/*
 * Holds a room level's number, its name and a floor value.
 */
package com.quarorel.claw.models;

public class RoomLevelInfo {

    public int level;
    public String name;
    public int floor;//（1：进入10001娃娃，0：返回大厅）
}
