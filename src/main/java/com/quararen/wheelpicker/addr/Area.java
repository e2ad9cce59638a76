/*
 * Base bean for Province, City and County, holding a mutable numeric id and display name.
 */
package com.quararen.wheelpicker.addr;

/**
 * 行政区：编号和名称
 */
public class Area {
    private int areaId;
    private String areaName;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
