/*
 * Holds one public int that starts at the value the constructor receives.
 */
package com.quarorel.claw.bean;

public class NumberHolder {
    public int value;

    public NumberHolder(int initialValue) {
        this.value = initialValue;
    }
}
