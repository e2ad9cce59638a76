/*
 * Holds a list of pack items and the prop resource configs.
 */
package com.quarorel.claw.models.pack;

import java.util.ArrayList;
import java.util.List;

public class PackListBean {

    public List<PackModel> list = new ArrayList<>();
    public List<PropResConfig> resourceConfig;

    /**
     * True for a null or empty list; the list starts empty rather than null.
     */
    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }
}
