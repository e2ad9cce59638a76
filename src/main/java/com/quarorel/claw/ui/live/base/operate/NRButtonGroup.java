/*
 * A frame layout that routes touches by shape. On each ACTION_DOWN it hit-tests every HitTestable
 * child and raises the hit ones so they receive the gesture; when none is hit, it intercepts the
 * gesture.
 */
package com.quarorel.claw.ui.live.base.operate;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * NonRectangle Button Group
 */
public class NRButtonGroup extends FrameLayout {
    public NRButtonGroup(Context context) {
        this(context, null);
    }

    public NRButtonGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NRButtonGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean interceptTouches = true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            interceptTouches = bringTouchedToFront(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Set on each down event and kept for the rest of the gesture; when true, no child, shaped
        // or not, receives the touch.
        return super.onInterceptTouchEvent(ev) || interceptTouches;
    }

    private boolean bringTouchedToFront(MotionEvent touch) {
        List<View> touched = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof HitTestable) {
                HitTestable hitTestable = (HitTestable) child;
                float point[] = new float[]{touch.getX(), touch.getY()};
                offsetPointToChild(point, child);
                if (hitTestable.hitTest(point[0], point[1])) {
                    touched.add(child);
                }
            }
        }
        // FrameLayout offers a touch to its topmost child first. When children A and B are both
        // hit, B is raised last and so ends on top.
        for (View child : touched) {
            child.bringToFront();
        }
        return touched.isEmpty();
    }

    private void offsetPointToChild(float[] point, View child) {
        // A touch at x 120, with no scroll and the child's left edge at 100, becomes x 20 inside
        // the child.
        point[0] += getScrollX() - child.getLeft();
        point[1] += getScrollY() - child.getTop();
    }
}
