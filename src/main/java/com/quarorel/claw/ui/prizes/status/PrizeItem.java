/*
 * Represents one list row. It either wraps a Prize for an item row or, when built with a flag,
 * stands for an order's header or footer. The presenter fills headers and footers with the order's
 * reminder state, express number, id, coin total and time, and the fragment's view holder reads
 * them while binding. Prize rows leave these fields at their defaults.
 */
package com.quarorel.claw.ui.prizes.status;

import com.quarorel.claw.models.prizes.Prize;

public class PrizeItem extends PrizeSectionEntity<Prize> {

    public static final int TYPE_PRIZE = 0;
    public static final int TYPE_HEADER = 1;
    /**
     * Stays -1 until set, and the fragment hides the remind button for any negative value.
     */
    private int remindCount = -1;
    private String expressNo;
    private String orderId;
    private int totalCoin;
    private String time;

    public PrizeItem(Prize item) {
        super(item);
    }

    public PrizeItem(boolean isFooter) {
        super(isFooter);
    }

    public PrizeItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTime() {
        return time;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setTotalCoin(int totalCoin) {
        this.totalCoin = totalCoin;
    }

    public int getTotalCoin() {
        return totalCoin;
    }

    public int getRemindCount() {
        return remindCount;
    }

    public void setRemindCount(int remindCount) {
        this.remindCount = remindCount;
    }
}
