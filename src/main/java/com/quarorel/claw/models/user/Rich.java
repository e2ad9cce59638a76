/*
 * User balance and level fields, plus a levelDiffMap lookup.
 */
package com.quarorel.claw.models.user;

import java.util.Map;

public class Rich {
    public int coin;
    public int money;
    public int coupon;
    public int fishball;
    public int richLevel;
    public int couponDays;
    public Map<Integer, Integer> levelDiffMap;

    public int getWillRechargeNum(int departLevel) {
        if (levelDiffMap != null && levelDiffMap.containsKey(departLevel)) {
            // Divides the stored difference by 100 and rounds up, so 250 gives 3; a null map or a
            // missing level gives -1.
            return (int) Math.ceil(levelDiffMap.get(departLevel) / 100.0);
        } else {
            return -1;
        }
    }

}
