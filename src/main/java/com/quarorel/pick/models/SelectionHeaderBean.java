/*
 * Read-only holder for the voting page header, filled reflectively. It holds the banner list and
 * the text describing when the current round closes.
 */
package com.quarorel.pick.models;

import com.quarorel.claw.models.banner.Banner;

import java.util.List;

/**
 * 甄选投票页头部：banner 与本期截止说明。
 */
public class SelectionHeaderBean {
    private List<Banner> banners;
    private String scheduleDesc;

    public List<Banner> getBanners() {
        return banners;
    }

    public String getScheduleDesc() {
        return scheduleDesc;
    }
}
