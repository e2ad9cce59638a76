/*
 * Home dialog config whose type string selects the dialog kind; data carries the week-rank
 * payload.
 */
package com.quarorel.claw.models.dialogConfig;

public class HomeDialogConfig {

    private String type;

    private WeekRankModel data;

    public String getType() {
        return type;
    }

    public WeekRankModel getData() {
        return data;
    }

    public boolean isWeekRank() {
        // The comparison ignores case and returns false when type is null.
        return "weekRank".equalsIgnoreCase(type);
    }

}
