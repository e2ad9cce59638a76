/*
 * Shows one tab of prize orders as a flat vertical list. initView sets up a PrizesAdapter with the
 * tab's display mode, and showOrders flattens orders into typed rows that replace or extend the
 * adapter's items.
 */
package com.quarorel.claw.ui.prizes;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.LayoutRecyclerviewBinding;
import com.quarorel.claw.models.prizes.ExpressOrder;
import com.quarorel.claw.models.prizes.Prize;
import com.quarorel.claw.models.prizes.PrizeOrder;
import com.gallania.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PrizesTabFragment extends BaseFragment<LayoutRecyclerviewBinding> {

    /**
     * Display modes handed to the adapter; getTabType here always returns TAB_TYPE_FIRST.
     */
    public static final int TAB_TYPE_FIRST = 1;
    public static final int TAB_TYPE_SECOND = 2;
    private PrizesAdapter adapter;

    @Override
    protected int requestLayoutId() {
        return R.layout.layout_recyclerview;
    }

    public PrizesAdapter getAdapter() {
        return adapter;
    }

    /**
     * Read once in initView to set the adapter's mode, so overriding it is how a subclass picks
     * another mode.
     */
    public int getTabType() {
        return TAB_TYPE_FIRST;
    }

    @Override
    protected void initView(View rootView) {
        adapter = new PrizesAdapter();
        adapter.setDisplayMode(getTabType());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        mBinding.recyclerView.setAdapter(adapter);
    }

    /**
     * Shows a page of orders: the first page replaces the rows, later pages are added. An order
     * gives its title, a row per prize, the prize count and its buttons; one without prizes gives
     * no rows.
     */
    protected void showOrders(List<PrizeOrder> orders, boolean firstPage) {
        List<PrizesAdapter.PrizeItem> items = new ArrayList<>();
        // Each kept order adds its prize count plus three rows. An order with 2 prizes gives a
        // title, two prize rows, a count of 2 and the button, five items in all.
        for (ExpressOrder order : ExpressOrder.of(orders)) {
            if (order.records != null && !order.records.isEmpty()) {
                PrizesAdapter.PrizeItem title = new PrizesAdapter.PrizeItem(PrizesAdapter.PrizeItem.TYPE_TITLE);
                title.expressOrder = order;
                title.timeText = order.dateline;
                items.add(title);
                for (Prize prize : order.records) {
                    PrizesAdapter.PrizeItem row = new PrizesAdapter.PrizeItem(PrizesAdapter.PrizeItem.TYPE_PRIZE);
                    row.prize = prize;
                    items.add(row);
                }
                PrizesAdapter.PrizeItem count = new PrizesAdapter.PrizeItem(PrizesAdapter.PrizeItem.TYPE_COUNT);
                count.count = order.records.size();
                items.add(count);
                PrizesAdapter.PrizeItem button = new PrizesAdapter.PrizeItem(PrizesAdapter.PrizeItem.TYPE_BUTTON);
                button.expressOrder = order;
                items.add(button);
            }
        }
        // Even an empty page reaches the adapter, so a first page with no usable orders still
        // passes an empty list to setItems.
        if (firstPage) {
            adapter.setItems(items);
        } else {
            adapter.appendItems(items);
        }
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {

    }
}
