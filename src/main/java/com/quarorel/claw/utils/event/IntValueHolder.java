/*
 * Immutable holder for a single int fixed at construction.
 */
package com.quarorel.claw.utils.event;

public class IntValueHolder {
    public final int value;

    public IntValueHolder(int value) {
        this.value = value;
    }
}
