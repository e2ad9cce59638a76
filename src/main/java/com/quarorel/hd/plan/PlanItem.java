/*
 * Holds a row's item type, which picks its layout and provider, and untyped data that each
 * provider casts.
 */
package com.quarorel.hd.plan;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PlanItem implements MultiItemEntity {

    public int itemType;
    public Object data;

    public Object getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
