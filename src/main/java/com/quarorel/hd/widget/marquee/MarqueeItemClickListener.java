/*
 * Receives a tapped marquee row's position and the rid of that row's chosen message.
 */
package com.quarorel.hd.widget.marquee;

public interface MarqueeItemClickListener {
    void onItemClick(int i, int rid);
}
