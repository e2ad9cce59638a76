/*
 * Link quality bands whose values are millisecond thresholds read by HeartbeatTask; setValue
 * changes the shared constant for every user.
 */
package com.braberex.socket.connection;

public enum LinkLevel {
    High(99999), Middle(300), Low(100);

    int value;

    LinkLevel(int value) {
        this.value = value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
