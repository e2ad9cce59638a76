/*
 * The icon block of the home screen, holding BannerEntity entries, a show flag and a count.
 */
package com.quarorel.hd.models.home;

import java.util.ArrayList;
import java.util.List;

public class IconModule {
    private boolean isShow;
    private List<BannerEntity> iconList;
    private int iconCount;

    public boolean isShow() {
        return isShow;
    }

    public List<BannerEntity> getIconList() {
        // A null list yields a new empty list; iconCount is stored separately and is not checked
        // against the list size.
        return null == iconList ? new ArrayList<BannerEntity>() : iconList;
    }

    public int getIconCount() {
        return iconCount;
    }
}
