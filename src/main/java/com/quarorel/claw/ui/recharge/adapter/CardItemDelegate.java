package com.quarorel.claw.ui.recharge.adapter;

import com.c.a.a.a.f.a_2;
import com.quarorel.claw.R;
import com.quarorel.claw.models.rich.RechargeProductItem;
import com.quarorel.claw.ui.recharge.holder.CardRechargeHolder;

/**
 * @desc 卡充值产品条目委托
 */
public class CardItemDelegate extends a_2<RechargeProductItem, CardRechargeHolder> {
    @Override
    public int a() {
        // View type 1 must stay distinct from the coin (0) and prize (2) delegates so rows map to
        // the right holder.
        return 1;
    }
    @Override
    public int b() {
        return R.layout.item_recharge_product_card;
    }

    @Override
    public void a(CardRechargeHolder holder, RechargeProductItem product, int position) {
        holder.bind(product);
    }

    @Override
    public void onClick(CardRechargeHolder holder, RechargeProductItem product, int position) {

    }

    @Override
    public boolean b(CardRechargeHolder holder, RechargeProductItem product, int position) {
        // Returns false for every row; this delegate does nothing special on long press.
        return false;
    }
}
