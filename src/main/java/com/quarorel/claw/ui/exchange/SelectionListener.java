/*
 * Lets row adapters report one toggled prize, or a toggled order with its id and prizes.
 */
package com.quarorel.claw.ui.exchange;

import com.quarorel.claw.models.prizes.Prize;

import java.util.List;

public interface SelectionListener {

    void onPrizeSelectChanged(Prize prize, boolean select);

    void onExpressSelectChanged(String orderId, List<Prize> prizes, boolean select);

}
