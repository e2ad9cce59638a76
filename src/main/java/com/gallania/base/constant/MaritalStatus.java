/*
 * Enum pairing each marital status with an int code from 0 to 5 and a display label.
 */
package com.gallania.base.constant;

public enum MaritalStatus {
    //保密，未知
    UNKNOWN(0, "保密"),
    //单身
    SINGLE(1, "单身"),
    //恋爱
    IN_RELATIONSHIP(2, "恋爱"),
    //同性
    HOMOSEX(3, "同性"),
    //已婚
    MARRIED(4, "已婚"),
    //已育
    MARRIEDWITHCHILD(5, "已育");

    private int value;
    private String label;

    MaritalStatus(int value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Codes 1 to 5 get their own cases, while 0 and any other value map to `UNKNOWN`. For example,
     * 9 gives `UNKNOWN`, whose `getValue` is 0.
     */
    public static MaritalStatus fromValue(int value) {
        switch (value) {
            case 1:
                return SINGLE;

            case 2:
                return IN_RELATIONSHIP;

            case 3:
                return HOMOSEX;

            case 4:
                return MARRIED;

            case 5:
                return MARRIEDWITHCHILD;

            default:
                return UNKNOWN;
        }
    }

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return this.label;
    }
}
