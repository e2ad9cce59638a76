/*
 * Selects which stream gets the display surface: Front picks the master player, Right the slave.
 */
package com.braberex.player;

public enum CameraDirection {
    /**
     * 前置
     */
    Front,
    /**
     * 右边
     */
    Right,


}
