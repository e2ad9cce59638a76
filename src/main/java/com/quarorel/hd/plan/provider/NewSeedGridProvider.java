/*
 * Fills a type 2 row: the entry's BannerEntity list becomes a five-column grid of NewSeedAdapter
 * cells in the row's nested RecyclerView. The grid is configured on the first bind and gets a new
 * adapter on later binds.
 */
package com.quarorel.hd.plan.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.hd.models.home.BannerEntity;
import com.quarorel.hd.plan.PlanItem;
import com.quarorel.hd.plan.adapter.NewSeedAdapter;

import java.util.List;

public class NewSeedGridProvider extends BaseProvider<BaseViewHolder, PlanItem> {

    private Context context;

    public NewSeedGridProvider(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PlanItem item) {
        List<BannerEntity> list = (List<BannerEntity>) item.getData();
        // A null or empty list leaves whatever the nested grid showed before.
        if(list != null && !list.isEmpty()) {
            RecyclerView rv = helper.getView(R.id.item_home_rcv);
            if (getViewPool() != null) {
                rv.setRecycledViewPool(getViewPool());
            }
            // Set up once per view; a later bind gets a fresh adapter for the list bound to it.
            if (rv.getAdapter() == null) {
                NewSeedAdapter adapter = new NewSeedAdapter(list);
                rv.setNestedScrollingEnabled(false);
                // Five columns: for example, 7 icons fill one row of five and a second row of two.
                GridLayoutManager manager = new GridLayoutManager(context, 5);
                manager.setAutoMeasureEnabled(true);
                rv.setLayoutManager(manager);
                rv.setAdapter(adapter);
            } else {
                // Only the adapter is replaced; the layout manager and pool set on the first bind
                // stay in place.
                rv.swapAdapter(new NewSeedAdapter(list), false);
            }
        }
    }

}
