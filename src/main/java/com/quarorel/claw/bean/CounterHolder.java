/*
 * Holds one mutable int in a public field with no constructor logic.
 */
package com.quarorel.claw.bean;

public class CounterHolder {
    public int value;
}
