/*
 * Read-only holder for a recommended home category. It has no setters, so its fields can only be
 * filled reflectively, as by a JSON parser.
 */
package com.quarorel.hd.models.home;

/**
 * 首页推荐分类：点击进入该分类的房间列表。
 */
public class TabEntity {
    private int id;
    private String name;
    private String bannerImage;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBannerImage() {
        return bannerImage;
    }
}
