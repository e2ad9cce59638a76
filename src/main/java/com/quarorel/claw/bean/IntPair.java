/*
 * Holds two public ints, set together at construction and changeable afterwards.
 */
package com.quarorel.claw.bean;

public class IntPair {
    public int first;
    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
