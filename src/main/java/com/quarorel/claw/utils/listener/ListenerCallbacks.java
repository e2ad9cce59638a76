/*
 * Three lifecycle notifications that listeners implement and the dispatcher forwards.
 */
package com.quarorel.claw.utils.listener;

public interface ListenerCallbacks {
    void onStart();
    void onPause();
    void onStop();
}
