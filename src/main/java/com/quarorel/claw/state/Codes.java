/*
 * Holds three int constants, code0 to code2, whose values match their suffixes.
 */
package com.quarorel.claw.state;

public class Codes {
    public static final int code0 = 0;
    public static final int code1 = 1;
    public static final int code2 = 2;

}
