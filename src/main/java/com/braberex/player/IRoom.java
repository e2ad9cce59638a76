/*
 * Supplies a room's master and slave stream addresses, each in a V1 and a V2 form.
 */
package com.braberex.player;

public interface IRoom {
    String getMasterStreamV1();

    String getMasterStreamV2();

    String getSlaveStreamV1();

    String getSlaveStreamV2();
}
