/*
 * Holds one bet record: a game id, a bet id and an amount.
 */
package com.quarorel.claw.models.betting;

public class BettingLastInfo {
    public String gameId;
    public int betId;
    public int amount;
}
