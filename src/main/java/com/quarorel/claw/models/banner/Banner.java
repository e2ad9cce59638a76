/*
 * Holds one banner entry in public fields, plus a private name read through getName. Two banners
 * are equal when id, title, openUrl and resource all match. Name, startTime, endTime, viewTimes
 * and direction take no part in equality or hashing.
 */
package com.quarorel.claw.models.banner;

public class Banner {
    public int id;
    public String title;
    public String resource;
    private String name;
    public String openUrl;
    public long startTime;
    public long endTime;
    public int viewTimes;
    public int direction;

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Banner banner = (Banner) o;

        if (id != banner.id) return false;
        if (title != null ? !title.equals(banner.title) : banner.title != null) return false;
        if (openUrl != null ? !openUrl.equals(banner.openUrl) : banner.openUrl != null)
            return false;
        return resource != null ? resource.equals(banner.resource) : banner.resource == null;

    }

    /**
     * Hashes the same four fields as equals, counting a null string as 0, so equal banners always
     * get equal hash codes.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (openUrl != null ? openUrl.hashCode() : 0);
        result = 31 * result + (resource != null ? resource.hashCode() : 0);
        return result;
    }
}
