/*
 * Holds one opened pinball record: its period codes, the bet name chosen, the result bet name, a
 * numeric result and a video. It also carries a game id, an order id and an additional amount. The
 * first five fields can be set through setters; the last three can only be read here.
 */
package com.quarorel.claw.models.pinball.record;

import com.quarorel.claw.models.Video;

public class OpenedRecordInfo {

    private String periodsCodes;
    private String resultBetName;
    private String betName;
    private int result;
    private Video video;
    private String gameId;
    private String orderId;
    private int additionalAmount;

    public String getPeriodsCodes() {
        return periodsCodes;
    }

    public void setPeriodsCodes(String periodsCodes) {
        this.periodsCodes = periodsCodes;
    }

    public String getResultBetName() {
        return resultBetName;
    }

    public void setResultBetName(String resultBetName) {
        this.resultBetName = resultBetName;
    }

    public String getBetName() {
        return betName;
    }

    public void setBetName(String betName) {
        this.betName = betName;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    /**
     * orderId, gameId and additionalAmount have no setters, so they stay null or 0 unless filled
     * by reflection, such as JSON parsing.
     */
    public String getOrderId() {
        return orderId;
    }

    public String getGameId() {
        return gameId;
    }

    public int getAdditionalAmount() {
        return additionalAmount;
    }
}
