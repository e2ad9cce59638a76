/*
 * Models one daily task with a status, optional progress data and award data. Every helper that
 * reads process or award checks for null first and falls back to a fixed default. The static
 * checks are also usable on their own, for a map of awards or a progress entity.
 */
package com.quarorel.claw.models.prize;

import java.io.Serializable;
import java.util.Map;

public class DailyTaskItem implements Serializable {
    public String identity;
    public int status;
    public ProcessEntity process;
    public Map<String, PrizeTask> awards;
    private PropAward award;
    private boolean isDeviceReceived;

    public boolean isEnableReceive() {
        // Only status 1 allows receiving; any other value, including 0, means no.
        return status == 1;
    }

    public PropAward getAward() {
        return award;
    }

    public boolean isAwardAvailable() {
        // Needs both a non-null award and a non-empty prop list inside it.
        return award != null && award.isAvailable();
    }

    public int getProcessCurrent() {
        // Falls back to 1 without progress, so a missing process reads as step 1 rather than 0.
        return isProcessAvailable(process) ? process.current : 1;
    }

    public boolean isCumulative() {
        // True only when progress exists and its flag is exactly 1; any other value, such as 2,
        // means false.
        return isProcessAvailable(process) && process.isCumulative == 1;
    }

    public int getCurrentCumulative() {
        // Falls back to 0 without progress.
        return isProcessAvailable(process) ? process.cumulative : 0;
    }

    public static boolean isMapAvailable(Map<String, PrizeTask> awards) {
        return awards != null && awards.size() > 0;
    }

    public static boolean isProcessAvailable(ProcessEntity process) {
        return process != null;
    }

    public static class ProcessEntity implements Serializable {
        public int count;
        public int current;
        public int cumulative;
        public int isCumulative;
    }
}
