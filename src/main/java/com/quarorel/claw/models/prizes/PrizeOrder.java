/*
 * A prize order with an id, a status, an express number, a delivery status, a dateline and its
 * records. deliverStatus starts at -1, which differs from DELIVER_STATUS_NOTE (0), until another
 * value is assigned.
 */
package com.quarorel.claw.models.prizes;

import java.util.List;

public class PrizeOrder {
    public static final int DELIVER_STATUS_NOTE = 0;

    public String orderId;
    public int status;
    public String expressNo;
    public int deliverStatus = -1;
    public String dateline;
    public List<Prize> records;
}
