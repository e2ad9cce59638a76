/*
 * Fills a type 7 row: the entry's TabEntity list becomes a four-column grid of RecommendAdapter
 * cells in the row's nested RecyclerView, set up on the first bind and given a new adapter on
 * later binds.
 */
package com.quarorel.hd.plan.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.hd.models.home.TabEntity;
import com.quarorel.hd.plan.PlanItem;
import com.quarorel.hd.plan.adapter.RecommendAdapter;

import java.util.List;

public class RecommendGridProvider extends BaseProvider<BaseViewHolder, PlanItem> {

    private Context context;

    public RecommendGridProvider(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PlanItem item) {
        List<TabEntity> list = (List<TabEntity>) item.getData();
        // Only null is checked here; an empty list still yields an adapter with no cells.
        if(list != null) {
            RecyclerView rv = helper.getView(R.id.item_home_rcv);
            if (getViewPool() != null) {
                rv.setRecycledViewPool(getViewPool());
            }
            // Set up once per view; a later bind gets a fresh adapter for the tabs bound to it.
            if (rv.getAdapter() == null) {
                RecommendAdapter adapter = new RecommendAdapter(list);
                rv.setNestedScrollingEnabled(false);
                // Four columns: 6 tabs lay out as one full row of four and a second row of two.
                GridLayoutManager manager = new GridLayoutManager(context, 4);
                manager.setAutoMeasureEnabled(true);
                rv.setLayoutManager(manager);
                rv.setAdapter(adapter);
            } else {
                // Replaces only the adapter; the layout manager and view pool stay as configured.
                rv.swapAdapter(new RecommendAdapter(list), false);
            }
        }
    }

}
