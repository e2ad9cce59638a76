/*
 * Holds six integer switches, one per activity, with no logic of their own.
 */
package com.quarorel.claw.models.config;

public class ActiveSwitch {
    public int selection;
    public int wang;
    public int christmas;
    public int hero;
    public int hideroom;
    public int box;
}
