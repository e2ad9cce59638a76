/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package com.quarorel.claw.widget.danma;

public interface DanmakuCallback {

    void run();
}
