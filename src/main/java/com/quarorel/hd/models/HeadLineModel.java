/*
 * One headline entry: a date string, a picture, an int rid and the list of styled HeadLineItem
 * parts.
 */
package com.quarorel.hd.models;

import java.util.List;

public class HeadLineModel {
    private String dateline;

    private String pic;
    private List<HeadLineItem> subjectInfo;
    private int rid;


    public String getDateLine() {
        return dateline;
    }

    public String getPic() {
        return pic;
    }

    /**
     * Returns the field as is, so the result is null when no parts were set.
     */
    public List<HeadLineItem> getSubjectInfo() {
        return subjectInfo;
    }

    public int getRid() {
        return rid;
    }
}
