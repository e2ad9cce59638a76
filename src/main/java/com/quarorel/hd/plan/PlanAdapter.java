/*
 * Binds the home page's mixed-row list: each PlanEntry's integer item type picks a row layout
 * registered in the constructor and, in convert, a provider that fills that row. Types 2, 6, 7 and
 * 8 share one row layout, and the matching provider turns that layout's nested RecyclerView into a
 * grid. Each of these four providers is given the adapter's single shared view pool. A new
 * provider object is made for every bind, so a provider keeps nothing between rows beyond what it
 * sets on the views.
 */
package com.quarorel.hd.plan;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.hd.plan.provider.ActivityGridProvider;
import com.quarorel.hd.plan.provider.BannerProvider;
import com.quarorel.hd.plan.provider.FooterProvider;
import com.quarorel.hd.plan.provider.MarqueeProvider;
import com.quarorel.hd.plan.provider.NewSeedGridProvider;
import com.quarorel.hd.plan.provider.RecommendGridProvider;
import com.quarorel.hd.plan.provider.RoomGridProvider;
import com.quarorel.hd.plan.provider.TitleProvider;

import java.util.List;

public class PlanAdapter extends BaseMultiItemQuickAdapter<PlanEntry, BaseViewHolder> {

    /**
     * Shared by the nested grids of every grid row this adapter binds, so their cells can be
     * reused across rows.
     */
    RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

    /**
     * Each type number here must match the one PlanBuilder stores in its entries and the matching
     * case in convert.
     */
    public PlanAdapter(List<PlanEntry> list) {
        super(list);
        addItemType(1, R.layout.home_hd_banner);

        addItemType(2, R.layout.item_home_icon_rl);
        addItemType(3, R.layout.hd_home_marquee_layout);
        addItemType(6, R.layout.item_home_icon_rl);
        addItemType(7, R.layout.item_home_icon_rl);

        addItemType(4, R.layout.base_view_title);
        addItemType(8, R.layout.item_home_icon_rl);
        addItemType(5, R.layout.base_view_bottom);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanEntry item) {
        // A type with no case here leaves the row as inflated and unbound.
        switch (helper.getItemViewType()) {
            case 1: {
                new BannerProvider().convert(helper, item);
                return;
            }
            case 2: {
                NewSeedGridProvider provider = new NewSeedGridProvider(mContext);
                provider.setViewPool(viewPool);
                provider.convert(helper, item);
                return;
            }
            case 3: {
                new MarqueeProvider().convert(helper, item);
                return;
            }
            case 7: {
                RecommendGridProvider provider = new RecommendGridProvider(mContext);
                provider.setViewPool(viewPool);
                provider.convert(helper, item);
                return;
            }
            case 6: {
                ActivityGridProvider provider = new ActivityGridProvider(mContext);
                provider.setViewPool(viewPool);
                provider.convert(helper, item);
                return;
            }
            case 4: {
                TitleProvider provider = new TitleProvider(mContext);
                provider.convert(helper, item);
                return;
            }
            case 8: {
                RoomGridProvider provider = new RoomGridProvider(mContext);
                provider.setViewPool(viewPool);
                provider.convert(helper, item);
                return;
            }
            case 5: {
                FooterProvider provider = new FooterProvider(mContext);
                provider.convert(helper, item);
                return;
            }
        }
    }

}
