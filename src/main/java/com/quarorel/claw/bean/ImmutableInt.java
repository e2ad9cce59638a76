/*
 * Holds one int fixed at construction, since the final field cannot change.
 */
package com.quarorel.claw.bean;

/**
 * 一个待定数字的不可变型
 */

public class ImmutableInt {
    public final int value;

    public ImmutableInt(int initialValue) {
        this.value = initialValue;
    }
}
