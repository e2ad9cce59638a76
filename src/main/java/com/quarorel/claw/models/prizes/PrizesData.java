/*
 * Bundles ListData-wrapped lists: deposited prizes and four lists of prize orders. It also holds a
 * notice board, an order id and a credential.
 */
package com.quarorel.claw.models.prizes;

import com.gallania.base.bean.ListData;

public class PrizesData {
    public ListData<Prize> deposit;
    public ListData<PrizeOrder> receipt;
    public ListData<PrizeOrder> wait;
    public ListData<PrizeOrder> express;
    public ListData<PrizeOrder> exchange;
    public BoardBean notify;
    public String orderId;
    public String credential;
}
