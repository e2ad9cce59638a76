/*
 * The entrance block of the home screen, which uses BannerEntity for each entry and has a show
 * flag and a count.
 */
package com.quarorel.hd.models.home;

import java.util.ArrayList;
import java.util.List;

public class EntranceModule {
    private boolean isShow;
    private List<BannerEntity> entranceList;
    private int entranceCount;

    public boolean isShow() {
        return isShow;
    }

    public int getEntranceCount() {
        return entranceCount;
    }

    public List<BannerEntity> getEntranceList() {
        // A null field yields a new empty list, so changes made to the result are not kept.
        return null == entranceList ? new ArrayList<BannerEntity>() : entranceList;
    }
}
