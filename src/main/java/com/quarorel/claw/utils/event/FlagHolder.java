/*
 * Mutable holder exposing one public boolean enabled set at construction.
 */
package com.quarorel.claw.utils.event;

public class FlagHolder {
    public boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
