/*
 * Holds a game id, a bet time and a bet amount, with a list of BettingLastInfo records.
 */
package com.quarorel.claw.models.betting;

import java.util.List;

public class BettingStandardInfo {
    public String gameId;
    public String betTime;
    public int betAmount;
    public List<BettingLastInfo> betInfo;
}
