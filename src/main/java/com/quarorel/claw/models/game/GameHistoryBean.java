/*
 * Holds one past game record: order id, Wawa, status, replay Video, spent and earned amounts,
 * complaint state and bet results. Getters and setters pass fields straight through. Two helpers
 * render coin and fishball as text, and equals identifies a record by order id plus wawaId.
 */
package com.quarorel.claw.models.game;

import com.quarorel.claw.models.Video;
import com.quarorel.claw.models.core.Wawa;

public class GameHistoryBean {
    private String dateline;
    private String orderId;
    private int wawaId;
    private Wawa wawa;
    private int status;
    private Video video;
    private int coin;
    private int fishball;
    private int coupon;
    private int awardFishball;
    private int complainState;
    private String betName;
    private int result;
    private String resultBetName;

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

    public int getWawaId() {
        return wawaId;
    }

    public void setWawaId(int wawaId) {
        this.wawaId = wawaId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public int getCoin() {
        return coin;
    }

    /**
     * Returns the coin count as decimal text, so a coin of 15 gives "15".
     */
    public String getCodeString() {
        return String.valueOf(coin);
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getFishball() {
        return fishball;
    }

    /**
     * Same text form for fishball, so 0 gives "0".
     */
    public String getFishballString() {
        return fishball + "";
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

    public Wawa getWawa() {
        return wawa;
    }

    public void setWawa(Wawa wawa) {
        this.wawa = wawa;
    }

    /**
     * The bet names and result have getters only; no setters exist for them.
     */
    public String getBetName() {
        return betName;
    }

    public String getResultBetName() {
        return resultBetName;
    }

    public int getResult() {
        return result;
    }

    public int getComplainState() {
        return complainState;
    }

    public void setComplainState(int complainState) {
        this.complainState = complainState;
    }

    /**
     * Two records are equal only when they are of the exact same class and have equal orderId and
     * equal wawaId. Status, coin and the other fields are ignored. The null and class check runs
     * before the identity check, so a subclass instance never equals a plain GameHistoryBean.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;

        if (this == o) return true;
        GameHistoryBean bean = (GameHistoryBean) o;
        return orderId.equals(bean.orderId) && bean.wawaId == wawaId;
    }
}
