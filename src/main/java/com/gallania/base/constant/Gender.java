/*
 * Enum pairing each gender with a stored int code and a display label.
 */
package com.gallania.base.constant;

public enum Gender {
    //未知
    unknown(-1, "保密"),
    //女
    female(0, "女"),
    //男
    male(1, "男");

    int value;
    String label;

    Gender(int value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Only 0 and 1 have their own cases. For example, 7 becomes `unknown`, whose `getValue` is -1,
     * so it does not round-trip.
     */
    public static Gender fromValue(int value) {
        switch (value) {
            case 0:
                return female;

            case 1:
                return male;

            default:
                return unknown;
        }
    }

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return this.label;
    }
}
