/*
 * Reports a game_stream statistic for a room's video: room id, doll name, origin type, the stream
 * and final URLs with their main counterparts, two success flags and the time elapsed since
 * startTime. Callers build it with chained setters, and setStartTime needs a
 * System.currentTimeMillis value because both trackEvent and fillParams subtract it from the
 * current clock. trackEvent drops the report unless at least two seconds have passed or the main
 * stream succeeded.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

public class GameStreamEvent extends StatEvent {
    /**
     * Threshold checked in trackEvent: 2 * 1000 = 2000 ms.
     */
    private static final long MIN_DURATION_MS = 2 * 1000;
    private String roomId;
    private String wawaName;
    private String streamUrl;
    private String originType;
    private String finalUrl;
    private boolean rightSuccess;
    private boolean mainSuccess;
    private String mainStreamUrl;
    private String mainFinalUrl;

    private long startTime;
    /**
     * Computed in trackEvent and again inside fillParams.
     */
    private long duration;

    @Override
    protected String getEventName() {
        return "game_stream";
    }

    @Override
    protected void fillParams(StatParams params) {
        // startTime goes out as raw epoch millis; left at its default of 0, the computed duration
        // equals the current clock value.
        params.put("startTime", "" + startTime);
        params.put("roomId", roomId);
        params.put("wawaName", wawaName);
        params.put("originType", originType);
        params.put("mainStreamUrl", mainStreamUrl);
        params.put("mainFinalUrl", mainFinalUrl);
        params.put("streamUrl", streamUrl);
        params.put("finalUrl", finalUrl);
        // Measured afresh when params are filled, so the reported duration can be larger than the
        // value trackEvent compared against the threshold.
        duration = System.currentTimeMillis() - startTime;
        params.put("duration", "" + duration);
        // The keys carry an is prefix the fields lack; concatenation renders the booleans as true
        // or false.
        params.put("isRightSuccess", "" + rightSuccess);
        params.put("isMainSuccess", "" + mainSuccess);
    }

    @Override
    public void trackEvent() {
        // Duration is measured here so the check does not depend on a previous fillParams.
        duration = System.currentTimeMillis() - startTime;
        // Example: started 1500 ms ago with mainSuccess false gives 1500 < 2000, so nothing is
        // sent; with mainSuccess true it is sent whatever the duration.
        if (duration >= MIN_DURATION_MS || mainSuccess) {
            super.trackEvent();
        }
    }

    public GameStreamEvent setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public GameStreamEvent setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public GameStreamEvent setWawaName(String wawaName) {
        this.wawaName = wawaName;
        return this;
    }

    public GameStreamEvent setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
        return this;
    }

    public GameStreamEvent setOriginType(String originType) {
        this.originType = originType;
        return this;
    }

    public GameStreamEvent setFinalUrl(String finalUrl) {
        this.finalUrl = finalUrl;
        return this;
    }

    public GameStreamEvent setRightSuccess(boolean rightSuccess) {
        this.rightSuccess = rightSuccess;
        return this;
    }

    public GameStreamEvent setMainSuccess(boolean mainSuccess) {
        this.mainSuccess = mainSuccess;
        return this;
    }

    public GameStreamEvent setMainStreamUrl(String mainStreamUrl) {
        this.mainStreamUrl = mainStreamUrl;
        return this;
    }

    public GameStreamEvent setMainFinalUrl(String mainFinalUrl) {
        this.mainFinalUrl = mainFinalUrl;
        return this;
    }
}
