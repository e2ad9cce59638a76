/*
 * Groups opened records under one date string. Both fields are read-only here.
 */
package com.quarorel.claw.models.pinball.record;

import java.util.List;

public class OpenedRecordModel {

    private String date;
    private List<OpenedRecordInfo> list;

    public String getDate() {
        return date;
    }

    public List<OpenedRecordInfo> getList() {
        return list;
    }
}
