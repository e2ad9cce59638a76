/*
 * List data that also carries per-level display statistics.
 */
package com.quarorel.claw.models.display;

import com.gallania.base.bean.ListData;

public class DisplayListData<T> extends ListData<T> {
    /**
     * 栏目等级展示
     */
    public LevelModel stats;

    /**
     * Checks only the argument passed in, not the stats field.
     */
    public boolean isAvailable(LevelModel data) {
        return data != null;
    }
}
