/*
 * Holds app-wide configuration in public fields: room level info, feature switches, address lists,
 * recharge timing, message templates and share image. Only downloadUrl starts with a non-null
 * value; every list and nested object starts as null until assigned.
 */
package com.quarorel.claw.models.config;

import com.quarorel.claw.models.RoomLevelInfo;
import com.quarorel.claw.models.user.User;

import java.util.List;

public class AppData {

    public List<RoomLevelInfo> roomLevelInfo;

    public boolean prenticeSwitch;//司机培养功能开关

    public int noviceCoinMin;

    public int firstRegCoin;

    public boolean exchange;

    public String mailTip;

    public boolean streamSwitch;

    public boolean audioSwitch;

    public String levelCenterUrl;

    public List<User> imSystemUsers;

    public List<String> goGateway;
    public List<String> goPush;
    public List<String> goIot;
    public int wxConfigRead;

    public String shopUrl;
    public int expressAmount;

    public List<Long> banUid;
    public long newSelectionTime;

    public String downloadUrl ="https://h5.app.example/" ;

    //维护时间（ms）
    public long rechargeOpenTime;

    public long rechargeCreateOrderTime;

    public String rechargeIcon;
    /**
     * gameMsg holds start, success and failure texts; roomMsg holds templates that
     * RoomMsg.processContent fills; activeSwitch holds the activity switches.
     */
    public GameMsg gameMsg;
    public RoomMsg roomMsg;
    public ActiveSwitch activeSwitch;

    public boolean disableGameSocket;

    public String shareImg;
    public boolean wxPay;
}
