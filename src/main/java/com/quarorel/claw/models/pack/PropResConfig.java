/*
 * Links a prop id to a resource string and a description.
 */
package com.quarorel.claw.models.pack;

/**
 * 道具相关的资源配置信息
 */

public class PropResConfig {
    public int id;
    public String resource;
    public String des;

    /**
     * Quotes resource and des; id prints as a bare number.
     */
    @Override
    public String toString() {
        return "PropResConfig{" +
                "id=" + id +
                ", resource='" + resource + '\'' +
                ", des='" + des + '\'' +
                '}';
    }
}
