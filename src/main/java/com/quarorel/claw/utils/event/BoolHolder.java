/*
 * Mutable holder exposing one public boolean set at construction.
 */
package com.quarorel.claw.utils.event;

public class BoolHolder {
    public boolean flag;

    public BoolHolder(boolean flag) {
        this.flag = flag;
    }
}
