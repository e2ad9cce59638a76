/*
 * Gives RecyclerView items even gaps. On grid and staggered layouts it splits spacing between
 * neighbours by span index and gives the first row a top offset. On linear layouts it puts half of
 * spacing on each side along the scroll axis and, with includeEdge, edgeSpacing across it.
 * hasHeader tells the grid path whether position 0 is a BaseQuickAdapter header, in which case
 * rows are counted from position 1. Other layout managers get no offsets.
 */
package com.quarorel.claw.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 兼容带 header 的 adapter
 */

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    /**
     * Outer-edge offset: the top of the first grid row, the outer sides next to a header, and the
     * cross-axis padding in linear lists.
     */
    private int edgeSpacing;
    private boolean includeEdge = false;


    public GridSpacingDecoration(int space, int edgeSpacing, boolean includeEdge) {
        this.spacing = space;
        this.edgeSpacing = edgeSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // GridLayoutManager extends LinearLayoutManager, so this test has to come before the
        // linear branch or grids would get list offsets.
        if (parent.getLayoutManager() instanceof GridLayoutManager
                || parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            int column;
            int spanCount;

            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
                column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            } else {
                spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
                column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            }

            RecyclerView.Adapter adapter = parent.getAdapter();
            int itemPosition = parent.getChildAdapterPosition(view);

            if (includeEdge) {
                // spacing
                if (hasHeader(adapter)) {
                    if (itemPosition > 0) {
                        // With spacing 10 and spanCount 2, span 0 gets right 5 and span 1 gets
                        // left 10 - 5 = 5, a gap of 10; other span indexes get no side offsets
                        // here.
                        if (column == 0) {
                            outRect.left = edgeSpacing;
                            outRect.right = this.spacing * (column + 1) / spanCount;
                        } else if (column == 1) {
                            outRect.left = this.spacing - this.spacing * column / spanCount;
                            outRect.right = edgeSpacing;
                        }

                        // Position 0 is the header, so positions 1 to spanCount make up the first
                        // item row.
                        if (itemPosition - 1 < spanCount) { // top edge
                            outRect.top = edgeSpacing;
                        }

                        outRect.bottom = this.spacing; // item bottoms spacing
                    }
                } else {
                    // With spacing 12 and spanCount 3, spans 0, 1 and 2 get left/right 12/4, 8/8
                    // and 4/12, so outer edges get 12 and each inner gap is 4 + 8 = 12.
                    outRect.left = this.spacing - this.spacing * column / spanCount;
                    outRect.right = this.spacing * (column + 1) / spanCount;

                    if (itemPosition < spanCount) { // top edge
                        outRect.top = edgeSpacing;
                    }
                    outRect.bottom = this.spacing; // item bottoms spacing
                }
            } else {
                // spacing
                outRect.left = this.spacing * column / spanCount;
                // Outer edges get nothing here: spacing 12 and spanCount 3 give left/right 0/8,
                // 4/4 and 8/0, so inner gaps are still 12.
                outRect.right = this.spacing - (column + 1) * this.spacing / spanCount;
                if (hasHeader(adapter)) {
                    if (itemPosition > 0) {
                        if (itemPosition + 1 >= spanCount) {
                            outRect.top = this.spacing;
                        }
                    }
                } else {
                    // Each later row gets the full gap above it while bottoms stay zero, so gaps
                    // are not doubled.
                    if (itemPosition >= spanCount) {
                        outRect.top = this.spacing;
                    }
                }
            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.VERTICAL) {
                if (this.includeEdge) {
                    outRect.left = edgeSpacing;
                    outRect.right = edgeSpacing;
                }
                // The halves of two neighbours add up to spacing; an odd value loses a pixel, 11
                // giving 5 + 5.
                outRect.top = this.spacing / 2;
                outRect.bottom = this.spacing / 2;
            } else {
                if (this.includeEdge) {
                    outRect.top = edgeSpacing;
                    outRect.bottom = edgeSpacing;
                }
                outRect.left = this.spacing / 2;
                outRect.right = this.spacing / 2;
            }
        }
    }

    /**
     * Protected so a subclass can change how a header is detected.
     */
    protected boolean hasHeader(RecyclerView.Adapter adapter) {
        if (adapter instanceof BaseQuickAdapter) {
            if (((BaseQuickAdapter) adapter).getHeaderLayoutCount() > 0) {
                return true;
            }
        }
        return false;
    }

    protected int getEdgeSpacing() {
        return edgeSpacing;
    }
}
