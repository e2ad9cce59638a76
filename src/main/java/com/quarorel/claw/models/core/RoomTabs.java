/*
 * Holds a list of tabs, each with an id, name, banner url, banner image and machine type.
 */
package com.quarorel.claw.models.core;

import java.util.List;

public class RoomTabs {

    public List<Tab> list;

    public static class Tab {
        public int id;
        public String name;
        public String bannerUrl;
        public String bannerImage;
        public int machineType;
    }

}
