/*
 * Contract a host app implements to supply gifts, the balance, recharging and sending.
 * GiftPickerView calls it through UIKitConfig, and JsonGiftInfo implements GiftInfo from an
 * attachment's JSON.
 */
package com.netease.nim.uikit.app;

import android.view.View;

import java.io.Serializable;
import java.util.List;

import la.shanggou.live.widget.Callback;

public interface GiftProvider {

    public interface GiftInfo extends Serializable {

        // 礼物 id
        String getId();

        // URL
        String getImage();

        // 展示文本
        String getText();

        // 价格
        long getPrice();

        // 经验值
        int getExp();

        // 星光值
        int getStarlight();

        // 批量
        int getBatch();

        // 其他属性
        int getAttrId();

        // 数量
        int getCount();
    }

    boolean isAvailable();

    /**
     * May return null; GiftPickerView treats that as an empty list.
     */
    List<GiftProvider.GiftInfo> getGifts(String sessionId);

    void recharge(View balanceView);

    long getBalance();

    /**
     * A true result marks a successful send, after which the picker notifies its listener and
     * lowers the shown balance.
     */
    void sendGift(View sendBtn, String sessionId, String giftId, int mount, Callback<Boolean> callback);
}
