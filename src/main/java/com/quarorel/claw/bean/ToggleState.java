/*
 * Keeps a package-private enabled flag, fixed by the constructor and read through getEnabled.
 */
package com.quarorel.claw.bean;

public class ToggleState {
    boolean enabled;

    public ToggleState(boolean enable) {
        enabled = enable;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
