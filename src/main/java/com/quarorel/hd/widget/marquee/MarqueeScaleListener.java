/*
 * Notified by MarqueeView each time it advances to its next item.
 */
package com.quarorel.hd.widget.marquee;

public interface MarqueeScaleListener {
    void startScale();
}
