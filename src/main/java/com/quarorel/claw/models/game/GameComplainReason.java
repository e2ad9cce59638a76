/*
 * Holds one selectable complaint reason with its id and text.
 */
package com.quarorel.claw.models.game;

public class GameComplainReason {

    private int id;
    private String reason;


    public int getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

}
