/*
 * A ListData page of headline models that carries one extra flag, timeSwitch.
 */
package com.quarorel.hd.models;

import com.gallania.base.bean.ListData;

public class HeadLineListData extends ListData<HeadLineModel> {

    private boolean timeSwitch;


    public boolean isTimeSwitch() {
        return timeSwitch;
    }
}
