/*
 * The tab block, listing TabEntity entries with a count and a show flag.
 */
package com.quarorel.hd.models.home;

import java.util.ArrayList;
import java.util.List;

public class TabModule {
    private List<TabEntity> tabList;
    private int tabCount;
    private boolean isShow;

    public List<TabEntity> getTabList() {
        // Returns a new empty list when tabList is null, so callers can iterate without a null
        // check.
        return tabList == null ? new ArrayList<TabEntity>() : tabList;
    }

    public int getTabCount() {
        return tabCount;
    }

    public boolean isShow() {
        return isShow;
    }
}
