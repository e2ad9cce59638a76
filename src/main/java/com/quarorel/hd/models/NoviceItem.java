/*
 * Holds a coin amount; a new instance reads 0, and PirateNovice returns such an instance when it
 * has no coin item.
 */
package com.quarorel.hd.models;

public class NoviceItem {
    private int coin;

    public int getCoin() {
        return coin;
    }
}
