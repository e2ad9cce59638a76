/*
 * Mutable event object: type is fixed by the constructor, and the three totals are public fields
 * left at 0 until set.
 */
package com.quarorel.claw.utils.event;

/**
 * 我的奖品各页数量刷新：type 0 寄存、1 待发货、2 已兑换（各带其总数），type 3 切到待发货页。
 */
public class PrizeRefreshEvent {
    public int type;
    public int depositTotal;
    public int expressTotal;
    public int exchangeTotal;

    public PrizeRefreshEvent(int type) {
        this.type = type;
    }
}
