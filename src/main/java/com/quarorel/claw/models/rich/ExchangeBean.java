/*
 * Carries a single integer balance.
 */
package com.quarorel.claw.models.rich;

public class ExchangeBean {
    public int balance;
}
