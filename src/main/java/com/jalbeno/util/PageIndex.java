package com.jalbeno.util;

/**
 * Maps a looping page position onto an item index.
 */
public class PageIndex {

    /**
     * position modulo count, or 0 when there are no items.
     */
    public static int getIndex(int position, int count) {
        return count <= 0 ? 0 : position % count;
    }
}
