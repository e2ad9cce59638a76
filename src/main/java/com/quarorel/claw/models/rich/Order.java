/*
 * An order id and credential pair. The field initializer runs for both constructors, so sendPrize
 * starts as an empty string either way.
 */
package com.quarorel.claw.models.rich;

public class Order {
    public String orderId;
    public String credential;
    public String sendPrize = "";

    public Order() {
    }

    public Order(String orderId, String credential) {
        this.orderId = orderId;
        this.credential = credential;
    }
}
