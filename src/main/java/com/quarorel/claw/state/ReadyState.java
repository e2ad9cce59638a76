/*
 * Ready states keyed by an int value, with one predicate for each value 0, 1 and 2.
 */
package com.quarorel.claw.state;

public enum ReadyState {
    Unready(-1),
    AllReady(0),//都准备好了
    FrontReady(1),
    RightReady(2);

    /**
     * The -1 initializer is always replaced by the constructor argument.
     */
    private int value = -1;

    ReadyState(int value) {
        this.value = value;
    }

    public boolean isAllReady() {
        return value == 0;
    }

    public boolean isFrontReady() {
        return value == 1;
    }

    public boolean isRightReady() {
        return value == 2;
    }
}
