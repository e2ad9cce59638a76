/*
 * Fills a type 8 row: one partition's Room list becomes a two-column grid of RoomAdapter cells in
 * the row's nested RecyclerView, so each partition's rooms sit under its title row.
 */
package com.quarorel.hd.plan.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.claw.models.core.Room;
import com.quarorel.hd.plan.PlanItem;
import com.quarorel.hd.plan.adapter.RoomAdapter;

import java.util.List;

public class RoomGridProvider extends BaseProvider<BaseViewHolder, PlanItem> {

    private Context context;

    public RoomGridProvider(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PlanItem item) {
        List<Room> list = (List<Room>) item.getData();
        // Only null skips the bind; PlanBuilder adds no room entry for an empty partition anyway.
        if (list != null) {
            RecyclerView rv = helper.getView(R.id.item_home_rcv);
            if (getViewPool() != null) {
                rv.setRecycledViewPool(getViewPool());
            }
            // Set up once per view; a recycled holder gets a fresh adapter for the partition
            // bound to it.
            if (rv.getAdapter() == null) {
                RoomAdapter adapter = new RoomAdapter(list);
                rv.setNestedScrollingEnabled(false);
                // Two columns: a partition of 5 rooms takes three rows, the last with one cell.
                GridLayoutManager manager = new GridLayoutManager(context, 2);
                manager.setAutoMeasureEnabled(true);
                rv.setLayoutManager(manager);
                rv.setAdapter(adapter);
            } else {
                // Without this swap, a holder reused for another partition would keep showing the
                // previous partition's rooms.
                rv.swapAdapter(new RoomAdapter(list), false);
            }
        }
    }

}
