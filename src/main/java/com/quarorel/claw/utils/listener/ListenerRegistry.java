/*
 * Registration side of the dispatcher, which adds and removes lifecycle listeners.
 */
package com.quarorel.claw.utils.listener;

public interface ListenerRegistry {
    void addListener(ListenerCallbacks callbacks);
    void removeListener(ListenerCallbacks callbacks);
}
