/*
 * Provides the row for products that carry a prize. It is matched by view type 2 and uses the
 * prize layout, and convert passes each item to PrizeRechargeHolder.bind, which fills the coin,
 * price and prize fields.
 */
package com.quarorel.claw.ui.recharge.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.quarorel.claw.R;
import com.quarorel.claw.models.rich.RechargeProductItem;
import com.quarorel.claw.ui.recharge.holder.PrizeRechargeHolder;

/**
 * @desc 包含携带奖品的充值产品委托
 */
public class PrizeItemDelegate extends BaseItemProvider<RechargeProductItem, PrizeRechargeHolder> {
    @Override
    public int viewType() {
        return 2;
    }
    @Override
    public int layout() {
        return R.layout.item_recharge_product_has_prize;
    }

    @Override
    public void convert(PrizeRechargeHolder holder, RechargeProductItem product, int position) {
        holder.bind(product);
    }

    @Override
    public void onClick(PrizeRechargeHolder holder, RechargeProductItem product, int position) {

    }

    /**
     * No tap or long-press handling; returning false lets the long press pass on.
     */
    @Override
    public boolean onLongClick(PrizeRechargeHolder holder, RechargeProductItem product, int position) {
        return false;
    }
}
