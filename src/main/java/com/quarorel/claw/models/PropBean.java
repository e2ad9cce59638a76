/*
 * Read-only description of a prop, made up of its slug, description, count and icon. It has
 * getters only.
 */
package com.quarorel.claw.models;

public class PropBean {

    private String slug;
    private String desc;
    private int number;
    private String icon;

    public String getSlug() {
        return slug;
    }

    public String getDesc() {
        return desc;
    }

    public int getNumber() {
        return number;
    }

    public String getIcon() {
        return icon;
    }
}
