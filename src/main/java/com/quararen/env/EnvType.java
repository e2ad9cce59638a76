/*
 * Lists the three environments with the int each is stored as; fromValue reverses getValue.
 */
package com.quararen.env;

public enum EnvType {

    Dev(2), Beta(1), Release(0);

    private int value = 0;

    private EnvType(int value) {
        this.value = value;
    }

    public static EnvType fromValue(int value) {
        switch (value) {
            case 1:
                return Beta;
            case 2:
                return Dev;
            // Any other int, such as -1, maps to Release.
            default:
                return Release;
        }
    }

    public int getValue() {
        return value;
    }
}
