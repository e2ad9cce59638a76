/*
 * Response for a category tab: a banner block and a room block.
 */
package com.quarorel.hd.models.category;

import com.quarorel.hd.models.home.BannerModel;

public class CategoryBlogEntity {
    private BannerModel bannerModule;
    private CategoryWwEntity wawaModule;

    public BannerModel getBannerModule() {
        return bannerModule;
    }

    public CategoryWwEntity getWawaModule() {
        // A missing room block becomes an empty CategoryWwEntity, so this getter never returns
        // null, while getBannerModule may.
        return wawaModule == null ? new CategoryWwEntity() : wawaModule;
    }
}
