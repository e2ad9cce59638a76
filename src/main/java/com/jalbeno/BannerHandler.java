/*
 * Drives a banner's auto-scroll. Each MSG_SCROLL_NEXT message advances a shared position counter,
 * moves the banner's ViewPager to it, and posts itself again after delayMillis. MSG_SET_POSITION
 * only resyncs the counter to arg1. The banner is held through a SoftReference, so once it is
 * cleared, messages are dropped and the loop stops.
 */
package com.jalbeno;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

final class BannerHandler extends Handler {
    static final int MSG_SET_POSITION = 1 << 2;
    static final int MSG_SCROLL_NEXT = 1;
    static final long DEFAULT_DELAY = 200L;
    private SoftReference<Banner> bannerRef;
    /**
     * Defaults to 2000 ms (200 × 10) until setDelay replaces it.
     */
    private long delayMillis = DEFAULT_DELAY * 10;
    private int position = 0;

    BannerHandler(SoftReference<Banner> bannerRef) {
        this.bannerRef = bannerRef;
    }

    void setDelay(long mDelay) {
        delayMillis = mDelay;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Banner banner = bannerRef.get();
        if (banner == null) {
            return;
        }
        switch (msg.what) {
            case MSG_SCROLL_NEXT:
                position++;
                banner.getViewPager().setCurrentItem(position);
                sendEmptyMessageDelayed(MSG_SCROLL_NEXT, delayMillis);
                break;
            case MSG_SET_POSITION:
                // Only the counter changes here; the pager is moved on the next MSG_SCROLL_NEXT,
                // which jumps to this value plus one.
                position = msg.arg1;
                break;
        }
    }
}
