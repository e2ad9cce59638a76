/*
 * Binds each BannerEntity in the icon grid to a cell that shows its name as the title and loads
 * its resolved resource URL as the icon.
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

public class NewSeedAdapter extends BaseQuickAdapter<BannerEntity, BaseViewHolder>{

    public NewSeedAdapter(@Nullable List<BannerEntity> data) {
        super(R.layout.item_vp_grid_iv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerEntity item) {
        // A null entry skips both the title and the image, so a reused cell keeps what it showed
        // before.
        if(item != null){
            helper.setText(R.id.tv_new_seed_title, item.getName());
            CacheFacade.with(mContext)
                    .load(ImageUrlUtils.resolveUrl(item.resource))
                    .with(helper.getView(R.id.iv_new_seed_ic));

        }
    }
}
