/*
 * Holds two booleans read through getters; the fields are package-private, so only this package
 * can change them.
 */
package com.quarorel.claw.utils.event;

public class FlagPair {
    boolean firstFlag;
    boolean secondFlag;

    public FlagPair(boolean firstFlag, boolean secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    /**
     * With this constructor, secondFlag keeps Java's default of false.
     */
    public FlagPair(boolean firstFlag) {
        this.firstFlag = firstFlag;
    }

    public boolean getSecondFlag() {
        return secondFlag;
    }

    public boolean getFirstFlag() {
        return firstFlag;
    }
}
