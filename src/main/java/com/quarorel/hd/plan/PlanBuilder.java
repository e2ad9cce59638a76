/*
 * Turns one home page response into the flat, ordered list of typed entries that PlanAdapter
 * shows: banner, icon grid, marquee, entrance grid, recommend tabs, then room partitions. Each
 * module is skipped when it is absent, hidden or empty, so the list holds only sections with
 * content. Most entries carry the module's list, while the marquee entry carries the whole message
 * module.
 */
package com.quarorel.hd.plan;

import com.quarorel.hd.models.home.BannerModel;
import com.quarorel.hd.models.home.EntranceModule;
import com.quarorel.hd.models.home.HomeBlogEntity;
import com.quarorel.hd.models.home.IconModule;
import com.quarorel.hd.models.home.MessageModule;
import com.quarorel.hd.models.home.TabModule;
import com.quarorel.hd.models.home.WawaModule;
import com.quarorel.hd.models.home.WwEntity;

import java.util.ArrayList;
import java.util.List;

public class PlanBuilder {
    /**
     * data must be non-null, since each module getter is called on it; a new list is returned on
     * each call and may be empty.
     */
    public static List<PlanEntry> build(HomeBlogEntity data) {
        List<PlanEntry> entries = new ArrayList<>();
        addBanner(entries, data.getBannerModule());
        addIcons(entries, data.getIconModule());
        addMessages(entries, data.getMessageModule());
        addEntrances(entries, data.getEntranceModule());
        addTabs(entries, data.getTabModule());
        addWawas(entries, data.getWawaModule());
        return entries;
    }

    /**
     * Adds at most one entry, of type 1, holding the banner list itself.
     */
    private static void addBanner(List<PlanEntry> entries, BannerModel module) {
        if (module == null
                || !module.isShow()
                || module.getBannerList().isEmpty()) {
            return;
        }
        entries.add(new PlanEntry(module.getBannerList(), 1));
    }

    private static void addIcons(List<PlanEntry> entries, IconModule module) {
        if (module == null
                || !module.isShow()
                || module.getIconList().isEmpty()) {
            return;
        }
        entries.add(new PlanEntry(module.getIconList(), 2));
    }

    private static void addMessages(List<PlanEntry> entries, MessageModule module) {
        if (module == null
                || !module.isShow()
                || module.getMessageList().isEmpty()) {
            return;
        }
        // Unlike the other sections, the whole module is stored here, because MarqueeProvider
        // reads a MessageModule from the entry.
        entries.add(new PlanEntry(module, 3));
    }

    private static void addEntrances(List<PlanEntry> entries, EntranceModule module) {
        if (module == null
                || !module.isShow()
                || module.getEntranceList().isEmpty()) {
            return;
        }
        entries.add(new PlanEntry(module.getEntranceList(), 6));
    }

    private static void addTabs(List<PlanEntry> entries, TabModule module) {
        if (module == null
                || !module.isShow()
                || module.getTabList().isEmpty()) {
            return;
        }
        entries.add(new PlanEntry(module.getTabList(), 7));
    }

    /**
     * For partitions A with three rooms and level type 1, B with no rooms, and C with two rooms
     * and level type 2, the entries added are title A, rooms A, footer A, title C, rooms C; B adds
     * nothing.
     */
    private static void addWawas(List<PlanEntry> entries, WawaModule module) {
        if (module == null || !module.isShow()
                || module.getPartitionList() == null
                || module.getPartitionList().isEmpty()) {
            return;
        }

        // Each non-empty partition gets a title, its room grid and, for level type 1, a footer
        for (WwEntity entity : module.getPartitionList()) {
            if (!entity.getRoomList().isEmpty()) {
                entries.add(new PlanEntry(entity.getPartitionName(), 4));
                entries.add(new PlanEntry(entity.getRoomList(), 8));
                if (entity.getLevelType() == 1) {
                    // The footer also carries the partition name, which FooterProvider shows as
                    // its text.
                    entries.add(new PlanEntry(entity.getPartitionName(), 5));
                }
            }
        }
    }

}
