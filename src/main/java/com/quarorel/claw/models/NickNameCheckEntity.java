/*
 * Read-only check result. Without setters the values keep Java defaults (false, 0, null) unless
 * set from outside.
 */
package com.quarorel.claw.models;

/**
 * 改昵称前的检查结果：isCost 为 true 时需付费，amount 以分为单位，body 为支付说明。
 */
public class NickNameCheckEntity {
    private boolean isCost;
    private int amount;
    private String body;

    public boolean isIsCost() {
        return isCost;
    }

    public int getAmount() {
        return amount;
    }

    public String getBody() {
        return body;
    }
}
