/*
 * Holds a single string constant, `GESTURE_OPEN`, whose value is "gesture_open".
 */
package com.gallania.base.constant;

public class GestureConfig {
    public static final String GESTURE_OPEN = "gesture_open";
}
