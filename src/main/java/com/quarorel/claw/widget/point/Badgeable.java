/*
 * The badge operations that a view exposes, each returning its BadgeHelper.
 */
package com.quarorel.claw.widget.point;

/**
 * 角标
 */

public interface Badgeable {
    BadgeHelper setBadgeText(String text);
    BadgeHelper setVisible(boolean visible);
    BadgeHelper setBadgeColor(int color);
}
