/*
 * Renders each express order as a date line above a nested list of its prizes, built with
 * PrizeSelectAdapter. Order-level toggles from the nested list are forwarded to this adapter's
 * listener; single-prize toggles from it are dropped. The helper methods flatten every shown order
 * into counts, prizes and ids for whole-list selection.
 */
package com.quarorel.claw.ui.exchange;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.claw.models.prizes.ExpressOrder;
import com.quarorel.claw.models.prizes.Prize;

import java.util.ArrayList;
import java.util.List;

public class ExpressOrderAdapter extends BaseQuickAdapter<ExpressOrder, BaseViewHolder> {

    SelectionListener listener;

    public ExpressOrderAdapter(@Nullable List<ExpressOrder> data) {
        super(R.layout.item_exchange_express, data);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Counts prizes across all orders, e.g. orders holding 3 and 1 records give 4.
     */
    public int getRecordCount() {
        int count = 0;
        for (ExpressOrder order : mData) {
            count += order.records.size();
        }
        return count;
    }

    public List<Prize> getAllPrizes() {
        List<Prize> prizes = new ArrayList<>();
        for (ExpressOrder order : mData) {
            prizes.addAll(order.records);
        }
        return prizes;
    }

    public List<String> getOrderIds() {
        List<String> orderIds = new ArrayList<>();
        for (ExpressOrder order : mData) {
            orderIds.add(order.orderId);
        }
        return orderIds;
    }

    /**
     * Flags every order, then redraws, which rebinds each visible nested list.
     */
    public void selectAll(boolean select) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(select);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ExpressOrder order) {
        // Each bind gives the nested list a new layout manager and a new adapter for this order,
        // so a reused row does not keep the previous order's prizes or listener.
        holder.setText(R.id.time, order.dateline);
        RecyclerView recyclerView = holder.getView(R.id.rv_express);
        recyclerView.setLayoutManager(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(null);
        PrizeSelectAdapter adapter = new PrizeSelectAdapter(order.orderId, order);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new SelectionListener() {
            @Override
            public void onPrizeSelectChanged(Prize prize, boolean select) {
            }

            @Override
            public void onExpressSelectChanged(String orderId, List<Prize> prizes, boolean select) {
                if (listener != null){
                    listener.onExpressSelectChanged(orderId, prizes, select);
                }
            }
        });
    }
}
