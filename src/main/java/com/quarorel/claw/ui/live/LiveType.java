/*
 * Live room kinds, each with a stable integer value that fromValue maps back to a constant.
 */
package com.quarorel.claw.ui.live;

public enum LiveType {
    Normal(0),
    HeroLive(1),
    SecondFloor(2);

    private int value;
    LiveType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any value without its own case, including 0, yields Normal.
     */
    public static LiveType fromValue(int value) {
        switch (value) {
            case 1:
                return HeroLive;
            case 2:
                return SecondFloor;
            default:
                return Normal;
        }
    }
}
