/*
 * Concrete PlanItem whose data and item type are set through the constructor or setters;
 * PlanBuilder makes one per home page row.
 */
package com.quarorel.hd.plan;

public class PlanEntry extends PlanItem{

    public PlanEntry() {
    }

    public PlanEntry(Object data, int itemType) {
        this.data = data;
        this.itemType = itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
