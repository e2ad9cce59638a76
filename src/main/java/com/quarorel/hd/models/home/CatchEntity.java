/*
 * Mutable holder for one marquee row. message and nextMessage hold the two merged texts, while pic
 * and rid come from whichever of the two messages has the higher value.
 */
package com.quarorel.hd.models.home;

/**
 * 跑马灯一行，由两条消息合成；图片和房间取自价值较高的那条。
 */
public class CatchEntity {
    private String message;
    private String nextMessage;
    private String pic;
    /**
     * Room id taken from the higher-value message.
     */
    private int rid;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNextMessage() {
        return nextMessage;
    }

    public void setNextMessage(String nextMessage) {
        this.nextMessage = nextMessage;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }
}
