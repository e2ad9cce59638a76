/*
 * Binds each TabEntity in the recommend grid to a cell that shows its name and its banner image,
 * resolved by ImageUrlUtils and loaded through CacheFacade.
 */
package com.quarorel.hd.plan.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.hd.models.home.TabEntity;
import com.quararen.cache.CacheFacade;
import com.quararen.util.ImageUrlUtils;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<TabEntity, BaseViewHolder> {

    public RecommendAdapter(@Nullable List<TabEntity> data) {
        super(R.layout.item_recommend_iv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabEntity item) {
        // For a null entry nothing is set, so a reused cell keeps its earlier title and image.
        if (item != null) {
            helper.setText(R.id.tv_recommend_title, item.getName());
            CacheFacade.with(mContext)
                    .load(ImageUrlUtils.resolveUrl(item.getBannerImage()))
                    .with(helper.getView(R.id.iv_recommend_ic));
        }
    }
}
