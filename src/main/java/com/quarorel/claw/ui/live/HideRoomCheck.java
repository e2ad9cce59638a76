/*
 * Single-method contract that reports whether the current room should be hidden.
 */
package com.quarorel.claw.ui.live;

public interface HideRoomCheck {
    boolean isHideRoom();
}
