/*
 * Holds a public boolean flag that starts as false.
 */
package com.quarorel.claw.bean;

public class OptionalFlag {
    public boolean flag = false;
}
