/*
 * Each entry carries a fixed code that getValue returns; for example, HomeTrc gives 4.
 */
package com.quarorel.claw.ui.recharge;

/**
 * 充值入口，随充值请求上报：直播间、个人中心、首页首充弹窗、首页福袋、邮票支付。
 */
public enum RechargeSource {
    Room(1),
    User(2),
    HomeFlush(3),
    HomeTrc(4),
    Stamp(5);

    private final int value;

    RechargeSource(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
