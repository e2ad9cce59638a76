/*
 * Holds what resuming a game returns: the order id and the push URL.
 */
package com.quarorel.claw.models.game;

/**
 * 恢复游戏的实体类
 */

public class GameRecoverBean {

    public String orderId;
    public String pushUrl;
}
