/*
 * A notice with body text, start and end time strings, and a url.
 */
package com.quarorel.claw.models.prizes;

public class BoardBean {
    public String body;
    public String startTime;
    public String endTime;
    public String url;
}
