/*
 * Binds each BannerEntity in an activity grid cell to an image, loaded through CacheFacade from
 * the URL that ImageUrlUtils resolves from its resource field.
 */
package com.quarorel.hd.plan.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.hd.models.home.BannerEntity;
import com.quararen.cache.CacheFacade;
import com.quararen.util.ImageUrlUtils;

import java.util.List;

public class ActivityBannerAdapter extends BaseQuickAdapter<BannerEntity, BaseViewHolder> {

    public ActivityBannerAdapter(@Nullable List<BannerEntity> data) {
        super(R.layout.item_activity_vp_grid_iv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerEntity item) {
        // A null entry leaves the cell as it was, so a reused cell keeps its earlier image.
        if(item != null){
            CacheFacade.with(mContext)
                    .load(ImageUrlUtils.resolveUrl(item.resource))
                    .with(helper.getView(R.id.iv_new_seed_ic));

        }
    }
}
