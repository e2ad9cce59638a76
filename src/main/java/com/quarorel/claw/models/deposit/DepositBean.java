/*
 * List row for a deposited prize, typed so a multi-type list adapter can choose a layout per row.
 * Build rows with convert, which derives the row type from expiry.
 */
package com.quarorel.claw.models.deposit;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quarorel.claw.models.prizes.Prize;

public class DepositBean extends Prize implements MultiItemEntity {
    public static final int TYPE_DEPOSIT_NORMAL = 0;
    public static final int TYPE_DEPOSIT_EXPIRED = 1;
    public static final int TYPE_DEPOSIT_EXPIRED_TITLE = 2;


    /**
     * Row type is one of the TYPE_DEPOSIT_* values.
     */
    private int type;


    /**
     * Needed for the expired-title row, because convert never produces that type. Calling convert
     * afterwards overwrites the value.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Copies the listed Prize fields into this object and returns this so calls can be chained. An
     * expTime of 0 or below makes the row expired, and any positive value makes it normal.
     */
    public DepositBean convert(Prize prize){
        this.id = prize.id;
        this.wid = prize.wid;
        this.pic = prize.pic;
        this.name = prize.name;
        this.expTime = prize.expTime;
        this.coin = prize.coin;
        this.num = prize.num;
        this.from = prize.from;
        this.stampFree = prize.stampFree;

        if (expTime <= 0) type = TYPE_DEPOSIT_EXPIRED;
        else type = TYPE_DEPOSIT_NORMAL;

        return this;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
