/*
 * Holds a private-chat permission check: enable and receive as integer flags, plus a reason text.
 */
package com.quarorel.claw.models.nim;

public class ImCheck {

    /**
     * 是否能够私聊
     */
    public int enable;

    /**
     * 不能私聊原因
     */
    public String disableReason;

    /**
     * 是否能收到私聊信息
     */
    public int receive;

    /**
     * Prints disableReason without quotes, unlike the quoted strings in GameStartBean.toString.
     */
    @Override
    public String toString() {
        return "ImCheck{" +
                "enable=" + enable +
                ", disableReason=" + disableReason +
                ", receive=" + receive +
                '}';
    }
}
