/*
 * Holds the result of one catch: order and play counters, balances, the Wawa, an optional bonus
 * and splinter award, and share data. Most fields are plain get/set pairs. A few readers turn raw
 * integer codes into booleans, and isBonusAvailable checks for a missing or nameless award before
 * its fields are read.
 */
package com.quarorel.claw.models.game;

import android.text.TextUtils;

import com.quarorel.claw.models.core.Wawa;

/**
 * 抓取返回的实体类
 */

public class CatchResultBean {

    /**
     * State value that marks a successful catch, for comparison with getState().
     */
    public static final int STATE_SUCCESS = 2;

    private int id;
    private String dateline;
    private String orderId;
    private int uid;
    private int rid;
    private int playTimes;
    private int clawTimes;
    private String video;
    private int coin;
    private int fishball;
    private int coupon;
    private int awardFishball;
    private int state;
    private int stage;
    private int wawaSuccess;
    /**
     * May be null; nothing in this class checks it.
     */
    private Wawa wawa;
    /**
     * May be null; isBonusAvailable is the null-safe way to test it.
     */
    private CatchResultBonus award;
    /**
     * May be null; unlike award, no helper here checks it.
     */
    private CatchResultSplinter awardSplinter;
    private int playGames;
    /**
     * Integer code read only through isStrongClaw().
     */
    private int cPos;
    private String shareRank;
    private String shareTag;
    /**
     * Integer code read only through isEnableOccupy().
     */
    private int notStop;

    private static final int MACHINE_PREPAID_ENABLE = 10;

    /**
     * True only when an award object exists and its name is non-empty, so a null award and an
     * award whose name is null or "" both give false. When this returns true, getAward() is
     * non-null.
     */
    public boolean isBonusAvailable() {
        return award != null && !TextUtils.isEmpty(award.name);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public int getPlayTimes() {
        return playTimes;
    }

    public void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }

    public int getClawTimes() {
        return clawTimes;
    }

    public void setClawTimes(int clawTimes) {
        this.clawTimes = clawTimes;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getFishball() {
        return fishball;
    }

    public void setFishball(int fishball) {
        this.fishball = fishball;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public int getAwardFishball() {
        return awardFishball;
    }

    public void setAwardFishball(int awardFishball) {
        this.awardFishball = awardFishball;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    /**
     * Read-only here: this field has no setter, unlike most fields in the class.
     */
    public int getWawaSuccess() {
        return wawaSuccess;
    }

    public Wawa getWawa() {
        return wawa;
    }

    public void setWawa(Wawa wawa) {
        this.wawa = wawa;
    }

    public CatchResultBonus getAward() {
        return award;
    }

    public void setAward(CatchResultBonus award) {
        this.award = award;
    }

    public CatchResultSplinter getAwardSplinter() {
        return awardSplinter;
    }

    public void setAwardSplinter(CatchResultSplinter awardSplinter) {
        this.awardSplinter = awardSplinter;
    }

    /**
     * Also read-only, with no matching setter.
     */
    public int getPlayGames() {
        return playGames;
    }

    /**
     * Only notStop == 1 gives true; 0, 2 or any other value gives false.
     */
    public boolean isEnableOccupy() {
        return notStop == 1;
    }

    public String getShareRank() {
        return shareRank;
    }

    public void setShareRank(String shareRank) {
        this.shareRank = shareRank;
    }

    public String getShareTag() {
        return shareTag;
    }

    public void setShareTag(String shareTag) {
        this.shareTag = shareTag;
    }

    /**
     * Same rule on cPos: true only for 1, false for every other value.
     */
    public boolean isStrongClaw() {

        return cPos == 1;
    }
}
