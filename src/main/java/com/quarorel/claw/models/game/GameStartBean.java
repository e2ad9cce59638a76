/*
 * Holds what starting a game returns: the order id, the push URL and a prop resource config.
 */
package com.quarorel.claw.models.game;

import com.quarorel.claw.models.pack.PropResConfig;

/**
 * 开始游戏的实体类
 */

public class GameStartBean {

    public String orderId;
    public String pushUrl;
    public PropResConfig propInfo;

    /**
     * Quotes orderId and pushUrl; propInfo prints through PropResConfig.toString, or as null.
     */
    @Override
    public String toString() {
        return "GameStartBean{" +
                "orderId='" + orderId + '\'' +
                ", pushUrl='" + pushUrl + '\'' +
                ", propInfo=" + propInfo +
                '}';
    }
}
