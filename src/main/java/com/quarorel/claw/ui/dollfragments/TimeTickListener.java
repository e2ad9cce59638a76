/*
 * Receives elapsed seconds from the list screen's shared countdown timer.
 */
package com.quarorel.claw.ui.dollfragments;

public interface TimeTickListener {
    void onTick(int seconds);
}
