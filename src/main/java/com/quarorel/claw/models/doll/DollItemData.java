/*
 * Feed entry: a video plus the catching user, doll id, catch time and order id.
 */
package com.quarorel.claw.models.doll;

import com.quarorel.claw.models.Video;
import com.quarorel.claw.models.user.User;

public class DollItemData {
    /**
     * 信息流娃娃
     */
    public Video video;
    /**
     * 抓中的用户信息
     */
    public User user;
    /**
     * 娃娃Id
     */
    public int wawaId;
    /**
     * 抓中时间
     */
    public String dateline;

    public String orderId;

    public String getMediumPortraitUrl() {
        // Gives an empty string instead of failing when no user is attached.
        return user == null ? "" : user.getMediumPortraitUrl();
    }
}
