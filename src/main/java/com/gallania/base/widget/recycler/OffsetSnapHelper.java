/*
 * Snap helper for horizontal linear lists that settles the chosen item a fixed pixel gap from the
 * left edge, except the item at adapter position 0, which goes flush left. findSnapView picks the
 * first visible item, or the next one when less than half of it shows, and
 * calculateDistanceToFinalSnap returns the scroll that places that item.
 */
package com.gallania.base.widget.recycler;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quararen.util.Logger;
import com.quararen.util.ViewUtil;

public class OffsetSnapHelper extends LinearSnapHelper {

    /**
     * Reused result array; only the x part is written, so the y distance stays 0.
     */
    private int[] distance = new int[2];
    private int offset = 0;

    /**
     * @param offsetDP 偏移像素 dp
     */
    public OffsetSnapHelper(int offsetDP) {
        super();
        // Converted from dp to pixels once, at construction.
        this.offset = ViewUtil.dpToPx(offsetDP);
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {

        final int position = layoutManager.getPosition(targetView);
        final int dLeft = layoutManager.getDecoratedLeft(targetView);
        final int dRight = layoutManager.getDecoratedRight(targetView);
        final int dMeasureWidth = layoutManager.getDecoratedMeasuredWidth(targetView);

        Logger.log("count:" + layoutManager.getChildCount()
                + " pos:" + position
                + "  dLeft:" + dLeft
                + "  dRight:" + dRight
                + "  dMeasure:" + dMeasureWidth
                + "  width:" + targetView.getWidth()
                + "  height:" + targetView.getHeight());

        // With offset 16px, an item whose left edge is at 40px needs a 24px scroll to land at
        // 16px; position 0 with its left edge at -30px scrolls -30px to sit at 0.
        if (position == 0) {
            //第一个item不加偏移
            distance[0] = dLeft;
        } else if (position == layoutManager.getChildCount() - 1) {
            distance[0] = dLeft - offset;
        } else {
            distance[0] = dLeft - offset;
        }

        return distance;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            int firstChild = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            if (firstChild == RecyclerView.NO_POSITION) {
                return null;
            } else {
                View child = layoutManager.findViewByPosition(firstChild);

                // Compares the decorated right edge with half the decorated width. With width 200,
                // a right edge at 120 keeps this item, while a right edge at 80 moves on to the
                // next item, which is null if it is not laid out.
                final int dLeft = layoutManager.getDecoratedLeft(child);
                final int dRight = layoutManager.getDecoratedRight(child);
                final int dMeasureWidth = layoutManager.getDecoratedMeasuredWidth(child);

                Logger.log("firstChild:" + firstChild
                        + " dLeft:" + dLeft
                        + "  dRight:" + dRight
                        + "  dMeasure:" + dMeasureWidth
                        + "  width:" + child.getWidth()
                        + "  height:" + child.getHeight());

                //第一个可见item露出不到一半时吸附到下一个
                if (dRight >= dMeasureWidth / 2 && dRight > 0) {
                    return child;
                } else {
                    return layoutManager.findViewByPosition(firstChild + 1);
                }
            }
        }
        // Other layout managers use the base linear snap choice.
        return super.findSnapView(layoutManager);
    }

}
