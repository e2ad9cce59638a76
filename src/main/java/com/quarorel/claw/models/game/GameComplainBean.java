/*
 * Holds one filed complaint: reason, suggestion, state code and date text.
 */
package com.quarorel.claw.models.game;

public class GameComplainBean {

    public String reason;
    public String suggestion;
    public int state;
    public String dateline;
}
