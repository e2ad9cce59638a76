/*
 * An exchange order made of an id, a dateline string and its prize records.
 */
package com.quarorel.claw.models.prizes;

import java.util.List;

@Deprecated
public class ExchangeOrder {
    public String orderId;
    public String dateline;
    public List<Prize> records;
}
