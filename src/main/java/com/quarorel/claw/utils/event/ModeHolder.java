/*
 * Wraps an int mode and tests it against 1, 2 or 3; any other value makes all three checks false.
 */
package com.quarorel.claw.utils.event;

public class ModeHolder {
    private int mode;

    public ModeHolder(int mode) {
        this.mode = mode;
    }

    public boolean isModeOne() {
        return mode == 1;
    }

    public boolean isModeTwo() {
        return mode == 2;
    }

    public boolean isModeThree() {
        return mode == 3;
    }
}
