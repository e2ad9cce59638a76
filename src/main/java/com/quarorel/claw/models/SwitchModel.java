/*
 * Server switch values. The NOVICE_ constants name the three values that novice takes, matching
 * its comment.
 */
package com.quarorel.claw.models;

public class SwitchModel {
    public static final int NOVICE_DEFAULT = 0;
    public static final int NOVICE_TRIGGER = 1;
    public static final int NOVICE_OWNED = 2;

    public int novice;//0 不弹,1 弹不买,2弹买
    public boolean dpSwitch; // 大厅开关
    public String newbieGuide;
    public boolean invitation; // 海盗抽卡邀请好友

    public boolean pirateNovice;  // 海盗x弹
}
