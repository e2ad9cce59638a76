/*
 * Read-only holder for the new-user red packet. The fields have no setters, and award stays null
 * unless it is filled in.
 */
package com.quarorel.claw.models;

/**
 * 新人红包：status 为 1 时可领，identity 为领取凭证；领取后 award 带金额（分）。
 */
public class NewerRedPacketBean {
    private int status;
    private String identity;
    private AwardBean award;

    public int getStatus() {
        return status;
    }

    public String getIdentity() {
        return identity;
    }

    public AwardBean getAward() {
        return award;
    }

    /**
     * Nested amount holder. money is 0 when it is absent.
     */
    public static class AwardBean {
        private int money;

        public int getMoney() {
            return money;
        }
    }
}
