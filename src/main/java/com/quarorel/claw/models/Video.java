/*
 * Holds a duration, a long start time, and the livekey and machineStream strings.
 */
package com.quarorel.claw.models;

public class Video {
    public int duration;
    public long startTime;
    public String livekey;
    public String machineStream;
}
