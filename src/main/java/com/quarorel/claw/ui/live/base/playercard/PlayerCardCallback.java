/*
 * Two callbacks reporting a changed avatar value and a changed level, each as an int.
 */
package com.quarorel.claw.ui.live.base.playercard;

public interface PlayerCardCallback {
    void onAvatarChanged(int avatar);
    void onLevelChanged(int level);
}
