/*
 * Payment channels for recharge, each holding the string that getValue returns.
 */
package com.quarorel.claw.ui.recharge;

public enum PayType {

    WeiXin("wx"),
    AliPay("alipay");

    private String label;

    PayType(String label) {
        this.label = label;
    }

    public String getValue() {
        return label;
    }
}
