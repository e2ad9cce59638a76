/*
 * Read-only pair of a long time and one RechargeProductItem. The class itself offers no setters.
 */
package com.quarorel.claw.models;

import com.quarorel.claw.models.rich.RechargeProductItem;

public class NoviceModel {
    private long time;
    private RechargeProductItem products;

    public long getTime() {
        return time;
    }


    public RechargeProductItem getProducts() {
        return products;
    }
}
