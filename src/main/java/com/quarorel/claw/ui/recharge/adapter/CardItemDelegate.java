/*
 * Supplies the card-type row for the recharge list. A multi-type adapter matches view type 1 to
 * this provider and inflates the card layout, and convert passes each item to
 * CardRechargeHolder.bind.
 */
package com.quarorel.claw.ui.recharge.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.quarorel.claw.R;
import com.quarorel.claw.models.rich.RechargeProductItem;
import com.quarorel.claw.ui.recharge.holder.CardRechargeHolder;

/**
 * @desc 卡充值产品条目委托
 */
public class CardItemDelegate extends BaseItemProvider<RechargeProductItem, CardRechargeHolder> {
    @Override
    public int viewType() {
        return 1;
    }
    @Override
    public int layout() {
        return R.layout.item_recharge_product_card;
    }

    @Override
    public void convert(CardRechargeHolder holder, RechargeProductItem product, int position) {
        holder.bind(product);
    }

    @Override
    public void onClick(CardRechargeHolder holder, RechargeProductItem product, int position) {

    }

    @Override
    public boolean onLongClick(CardRechargeHolder holder, RechargeProductItem product, int position) {
        // Returning false leaves long presses unconsumed, and taps are also ignored, so the row
        // does nothing on touch beyond what its layout does.
        return false;
    }
}
