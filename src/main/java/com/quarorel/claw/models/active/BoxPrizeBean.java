/*
 * Holds one prize's name and its int amount.
 */
package com.quarorel.claw.models.active;

public class BoxPrizeBean {
    public String prizeName;
    public int amount;
}
