/*
 * Read-only level entry: a number, a name and a list of PrivilegeItem entries, each with name,
 * icon and description strings.
 */
package com.quarorel.claw.models.level;

import java.util.List;

/**
 * 一个特权等级及其下的各项特权。
 */
public class LevelPrivilege {
    private int level;
    private String name;
    private List<PrivilegeItem> list;

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so a caller's changes show here. It is null if never set.
     */
    public List<PrivilegeItem> getList() {
        return list;
    }

    /**
     * 一项特权：名称、图标和说明。
     */
    public static class PrivilegeItem {
        private String name;
        private String icon;
        private String desc;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getDesc() {
            return desc;
        }
    }
}
