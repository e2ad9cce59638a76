/*
 * Provides the coin-type row (view type 0) and gives the shared RefreshListener to each holder it
 * binds. It remembers the last holder it converted so that releaseHolder can stop that holder's
 * countdown; earlier holders are not tracked.
 */
package com.quarorel.claw.ui.recharge.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.quarorel.claw.R;
import com.quarorel.claw.models.rich.RechargeProductItem;
import com.quarorel.claw.ui.recharge.RechargeAdapter.RefreshListener;
import com.quarorel.claw.ui.recharge.holder.CoinRechargeHolder;

/**
 * @desc 金币充值产品条目委托
 */
public class CoinItemDelegate extends BaseItemProvider<RechargeProductItem, CoinRechargeHolder> {
    /**
     * Overwritten on each convert, so it points at whichever holder was bound most recently.
     */
    private CoinRechargeHolder currentHolder;
    private RefreshListener listener;

    public CoinItemDelegate(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.item_recharge_product;
    }

    @Override
    public void convert(CoinRechargeHolder holder, RechargeProductItem product, int position) {
        currentHolder = holder;
        // The same listener is passed every time, and the holder keeps only the first non-null one
        // it gets.
        holder.setListener(listener);
        holder.bind(product);
    }

    @Override
    public void onClick(CoinRechargeHolder holder, RechargeProductItem product, int position) {

    }

    @Override
    public boolean onLongClick(CoinRechargeHolder holder, RechargeProductItem product, int position) {
        return false;
    }

    public void releaseHolder() {
        if (currentHolder != null) {
            currentHolder.cancelCountdown();
        }
    }
}
