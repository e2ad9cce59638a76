/*
 * Extends LinearLayoutManager in two ways: any exception thrown while laying out children is
 * caught and dropped instead of reaching the RecyclerView, and smoothScrollToPosition builds its
 * scroller through buildSmoothScroller so that subclasses can change how smooth scrolling runs.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LinearLayoutManagerWraper extends LinearLayoutManager {
    public LinearLayoutManagerWraper(Context context) {
        super(context);
    }

    public LinearLayoutManagerWraper(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public LinearLayoutManagerWraper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The catch takes every Exception, so a failing layout pass ends where it failed without
        // any log or rethrow.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
        }

    }

    /**
     * Builds a scroller, aims it at the target position and starts it in place of the base
     * implementation.
     */
    @Override public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = buildSmoothScroller(recyclerView);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * Gives a plain LinearSmoothScroller; override it to change the scroll speed or the final
     * alignment.
     */
    protected RecyclerView.SmoothScroller buildSmoothScroller(RecyclerView recyclerView) {
        return new LinearSmoothScroller(recyclerView.getContext());
    }
}
