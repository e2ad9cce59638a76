/*
 * Read-only holder of an int coin amount and an int status.
 */
package com.quarorel.claw.models;

public class CardAwardBean {

    private int coin;
    private int status;

    public int getCoin() {
        return coin;
    }

    public int getStatus() {
        return status;
    }
}
