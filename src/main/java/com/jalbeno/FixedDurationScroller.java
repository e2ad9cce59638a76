/*
 * A Scroller that ignores any duration a caller passes. Both startScroll overloads forward the
 * field instead (800 ms by default), so every page scroll takes the same time. setDuration changes
 * the time only for later scrolls.
 */
package com.jalbeno;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {
    private int duration = 800;

    public FixedDurationScroller(Context context) {
        super(context);
    }

    public FixedDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public FixedDurationScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignoredDuration) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    /**
     * 设置Duration
     *
     * @param time 滑动持续时间
     */
    public void setDuration(int time) {
        duration = time;
    }
}
