/*
 * Lays out RecyclerView items left to right, wrapping to a new row when the next item would pass
 * the padded width, and scrolls the whole block vertically. onLayoutChildren places every item on
 * each pass, shifts them up by scrollY and records contentHeight. scrollVerticallyBy clamps
 * movement to that height minus the visible space and moves the children already laid out. Both
 * methods share scrollY and contentHeight, so scrolling is limited only after a layout pass has
 * set contentHeight.
 */
package com.quarorel.claw.widget.flow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：一行放不下时换行，可上下滚动。
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Pixels scrolled down from the top of the content, kept between 0 and contentHeight minus the
     * visible height.
     */
    private int scrollY;
    /**
     * Total height of all rows, measured during the last layout pass.
     */
    private int contentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** wrap_content 时由 RecyclerView 先排一遍子项，再按子项的范围定自己的大小 */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each pass rebuilds every child from scratch, so all items stay attached, including those
        // off screen.
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            // The x > 0 test keeps an item wider than the row from wrapping again and again. With
            // width 300, x 250 and w 80 the item wraps; with x 0 and w 400 it stays on the row and
            // overflows.
            if (x + w > width && x > 0) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x;
            // Subtracting scrollY keeps the current scroll position when the layout is rebuilt.
            int top = getPaddingTop() + y - scrollY;
            layoutDecorated(child, left, top, left + w, top + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        contentHeight = y + lineHeight;
        // Re-clamps scrollY after the content shrinks. If the content is shorter than the view,
        // the upper bound is negative and scrollY falls to 0.
        scrollY = Math.max(0, Math.min(scrollY, contentHeight - getVerticalSpace()));
    }

    private int getVerticalSpace() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getVerticalSpace());
        // With scrollY 100 and max 150, a dy of 80 gives a delta of 50, and a dy of -300 gives
        // -100. RecyclerView treats the returned delta as the amount consumed.
        int delta = Math.max(-scrollY, Math.min(dy, max - scrollY));
        scrollY += delta;
        offsetChildrenVertical(-delta);
        return delta;
    }
}
