/*
 * Fills a type 6 row: it casts the entry's data to a list of BannerEntity and shows that list in
 * the row's nested RecyclerView as a two-column grid of ActivityBannerAdapter cells.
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
import com.quarorel.hd.plan.adapter.ActivityBannerAdapter;

import java.util.List;

public class ActivityGridProvider extends BaseProvider<BaseViewHolder, PlanItem> {

    private Context context;

    public ActivityGridProvider(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PlanItem item) {
        List<BannerEntity> list = (List<BannerEntity>) item.getData();
        // A null or empty list leaves the nested grid showing whatever it had before.
        if(list != null && !list.isEmpty()) {
            RecyclerView rv = helper.getView(R.id.item_home_rcv);
            // When a pool is set it is attached on every bind; PlanAdapter always sets one for
            // this type.
            if (getViewPool() != null) {
                rv.setRecycledViewPool(getViewPool());
            }
            // The grid is set up only once per view; later binds give it an adapter over
            // the current list.
            if (rv.getAdapter() == null) {
                ActivityBannerAdapter adapter = new ActivityBannerAdapter(list);
                // With nested scrolling off, scrolls go to the outer list, and auto-measure lets
                // the grid take the full height of its rows.
                rv.setItemAnimator(null);
                rv.setHasFixedSize(true);
                rv.setNestedScrollingEnabled(false);
                GridLayoutManager manager = new GridLayoutManager(context, 2);
                manager.setAutoMeasureEnabled(true);
                rv.setLayoutManager(manager);
                rv.setAdapter(adapter);
            } else {
                rv.setAdapter(new ActivityBannerAdapter(list));
            }
        }
    }
}
