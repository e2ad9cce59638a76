package com.quarorel.claw.models;

/**
 * Holds a single coin amount.
 */
public class ExchangeCoin {
    public int coin;
}
