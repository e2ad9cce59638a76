/*
 * Mutable holder for one catch message in the home marquee. coin is the prize's value in coins,
 * and rid is the room where the catch happened.
 */
package com.quarorel.hd.models.home;

/**
 * 首页跑马灯的一条抓中消息：文字、娃娃图、价值金币和房间 id；服务器下发或由网关播报转换而来。
 */
public class MessageEntity {
    private String message;
    private String pic;
    /**
     * The value that decides which message's picture and room a merged CatchEntity keeps.
     */
    private int coin;
    private int rid;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }
}
