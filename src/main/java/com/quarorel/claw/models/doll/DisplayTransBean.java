/*
 * Serializable info about a displayed user: id, nickname and gender flag.
 */
package com.quarorel.claw.models.doll;

import java.io.Serializable;

/**
 * 展示
 */
public class DisplayTransBean implements Serializable{
    public int uid;// 用户id
    /**
     * 昵称
     */
    public String nickname = "TA";
    /**
     * 是否是男性
     */
    public boolean isMale;
}
