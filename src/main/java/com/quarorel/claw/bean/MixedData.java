/*
 * Groups an int type, a boolean and a String label as public fields.
 */
package com.quarorel.claw.bean;

public class MixedData {
    public int type;
    public boolean enabled;
    public String label;
}
