/*
 * One banner, icon or entrance tile: an image resource, a title, an open URL and an id, plus an
 * optional name, inverse image, inverse name, type and badge. equals and hashCode use only id,
 * title, openUrl and resource, so entries that differ only in name, type or badge count as equal
 * in sets and maps.
 */
package com.quarorel.hd.models.home;

import android.text.TextUtils;

public class BannerEntity {
    public String resource;

    private String name;
    private String InverseResource;
    private String InverseName;
    private int type;
    private boolean badge;
    private String badgeText;

    public int id;
    public String title;
    public String openUrl;

    public boolean isBadge() {
        return badge;
    }

    public String getName() {
        // A null or empty name becomes "", so callers never get null from this getter.
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public int getType() {
        return type;
    }

    public String getBadgeText() {
        // May return null; unlike getName, it has no fallback.
        return badgeText;
    }

    public String getInverseName() {
        return InverseName;
    }

    public String getInverseResource() {
        return InverseResource;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BannerEntity that = (BannerEntity) o;
        // Each string is compared with a null check: two nulls count as equal, but one null
        // against a value does not.
        return id == that.id && (title != null ? title.equals(that.title) : that.title == null) && (openUrl != null ? openUrl.equals(that.openUrl) : that.openUrl == null) && (resource != null ? resource.equals(that.resource) : that.resource == null);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, combined with the multiplier 31, so equal objects
        // get equal hashes; a null string adds 0. For example, id 1 with all strings null gives 1,
        // then 31, 961 and 29791.
        int result = id;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (openUrl != null ? openUrl.hashCode() : 0);
        result = 31 * result + (resource != null ? resource.hashCode() : 0);
        return result;
    }

}
