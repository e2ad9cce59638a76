/*
 * The banner block of a screen: a show flag, the banner entries and a count.
 */
package com.quarorel.hd.models.home;

import java.util.ArrayList;
import java.util.List;

public class BannerModel {
    private boolean isShow;
    private List<BannerEntity> bannerList;
    private int bannerCount;

    public boolean isShow() {
        return isShow;
    }

    public List<BannerEntity> getBannerList() {
        // A null list is returned as a new empty list; bannerCount comes from its own field, not
        // from the list size.
        return bannerList == null ? new ArrayList<BannerEntity>() : bannerList;
    }

    public int getBannerCount() {
        return bannerCount;
    }
}
