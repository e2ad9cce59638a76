/*
 * Holds a recharge product list, a random pool of products and a banner, all read-only here.
 */
package com.quarorel.claw.models.rich;

import java.util.List;

public class RechargeProductBean {
    private List<RechargeProductItem> list;
    private List<RechargeProductItem> randomPool;
    private RechargeBannerBean banner;

    public List<RechargeProductItem> getList() {
        return list;
    }

    public RechargeBannerBean getBanner() {
        return banner;
    }

    public List<RechargeProductItem> getRandomPool() {
        return randomPool;
    }
}
