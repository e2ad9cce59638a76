/*
 * Holds one public int that callers read and reassign directly.
 */
package com.quarorel.claw.bean;

public class IntHolder {
    public int value;

    public IntHolder(int initialValue) {
        value = initialValue;
    }
}
