/*
 * Plain holder of three int values: invitation, wardrobe and payment.
 */
package com.quarorel.claw.models.user;

public class MedalInfo {
    public int invitation;

    public int wardrobe;

    public int payment;
}
