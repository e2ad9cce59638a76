/*
 * Mutable holder exposing one public int count set at construction.
 */
package com.quarorel.claw.utils.event;

public class CountHolder {
    public int count;
    public CountHolder(int count) {
        this.count = count;
    }
}
