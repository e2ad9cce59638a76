/*
 * Home screen response grouping six blocks: banners, messages, icons, entrances, tabs and room
 * partitions. Each getter returns its field as is, so a block is null when the response lacks it,
 * unlike the list getters inside the blocks.
 */
package com.quarorel.hd.models.home;

public class HomeBlogEntity {
    private BannerModel bannerModule;
    private MessageModule messageModule;
    private IconModule iconModule;

    private EntranceModule entranceModule;
    private TabModule tabModule;
    private WawaModule wawamodule;

    public BannerModel getBannerModule() {
        return bannerModule;
    }

    public MessageModule getMessageModule() {
        return messageModule;
    }

    public IconModule getIconModule() {
        return iconModule;
    }

    public EntranceModule getEntranceModule() {
        return entranceModule;
    }

    public TabModule getTabModule() {
        return tabModule;
    }

    public WawaModule getWawaModule() {
        return wawamodule;
    }
}
