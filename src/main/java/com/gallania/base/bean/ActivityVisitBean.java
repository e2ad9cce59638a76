/*
 * Mutable record with public fields for a class name, enter and exit times, duration, `from` and
 * title. It has no logic.
 */
package com.gallania.base.bean;

public class ActivityVisitBean {
    public String className;
    public long enterTime;
    public long exitTime;
    public int duration;
    public int from;
    public String title;
}
