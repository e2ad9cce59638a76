/*
 * A getter-and-setter record for a pinball bet series. It carries period codes, a name and alias,
 * a multiplier count, total periods, a dateline and the remaining periods. Two display strings are
 * built from those fields on each call and are never stored, so they always match the current
 * values.
 */
package com.quarorel.claw.models.pinball.record;

public class ClosedRecordInfo {
    private String periodsCodes;
    private String name;
    private String alias;
    private int times;
    private int periods;
    private String dateline;
    private String periodsLeft;

    public String getPeriodsCodes() {
        return periodsCodes;
    }

    public void setPeriodsCodes(String periodsCodes) {
        this.periodsCodes = periodsCodes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getPeriods() {
        return periods;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getPeriodsLeft() {
        return periodsLeft;
    }

    public void setPeriodsLeft(String periodsLeft) {
        this.periodsLeft = periodsLeft;
    }

    public String getAliasName() {
        // Joins alias and name with a hyphen, so alias A and name B give A-B. String concatenation
        // prints a null field as the text null.
        return getAlias() + "-" + getName();
    }

    public String getTimesPeriods() {
        // Builds the Chinese summary from times, periods and periodsLeft in that order. For
        // example, times 2, periods 5 and periodsLeft "3" give 投2倍 追5期还剩3期.
        return "投" + getTimes() + "倍" + " 追" + getPeriods() + "期" + "还剩" + getPeriodsLeft() + "期";
    }
}
