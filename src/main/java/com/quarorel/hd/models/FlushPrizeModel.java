/*
 * A read-only pair of a count and a URL; the class has no setters.
 */
package com.quarorel.hd.models;

public class FlushPrizeModel {
    private int num;
    private String url;

    public int getNum() {
        return num;
    }

    public String getUrl() {
        return url;
    }
}
