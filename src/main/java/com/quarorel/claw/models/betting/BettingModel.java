/*
 * Wraps a single BettingStandardInfo in the field info.
 */
package com.quarorel.claw.models.betting;

public class BettingModel {
    public BettingStandardInfo info;
}
