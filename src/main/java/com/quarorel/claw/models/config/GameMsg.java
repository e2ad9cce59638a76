/*
 * Holds three strings, for game start, success and failure.
 */
package com.quarorel.claw.models.config;

public class GameMsg {
    public String start;
    public String success;
    public String failure;
}
