/*
 * Scrolls a horizontal RecyclerView so that one chosen adapter position ends up near the center
 * with a fixed offset, instead of the nearest item. snapToPosition stores the target, findSnapView
 * returns that position's view, and calculateDistanceToFinalSnap measures how far to scroll. The
 * base SnapHelper also calls these two overrides when scrolling goes idle, so after a drag the
 * list settles back on the stored target.
 */
package com.quarorel.claw.widget.snap;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quararen.util.ViewUtil;

public class CenterSnapHelper extends LinearSnapHelper {
    private int targetPosition;
    private RecyclerView recyclerView;
    private OrientationHelper horizontalHelper;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Does nothing when the target position is not laid out, because findViewByPosition then
     * returns null.
     */
    public void snapToPosition(int position) {
        targetPosition = position;
        snapToTargetExistingView();
    }

    void snapToTargetExistingView() {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View targetView = findSnapView(layoutManager);
        if (targetView == null) {
            return;
        }
        int[] snapDistance = calculateDistanceToFinalSnap(layoutManager, targetView);
        if (snapDistance != null && (snapDistance[0] != 0 || snapDistance[1] != 0)) {
            recyclerView.smoothScrollBy(snapDistance[0], snapDistance[1]);
        }
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        // Disable fling
        return true;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // Only the horizontal component is computed; the vertical slot is never written and stays
        // 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(layoutManager, targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return layoutManager.findViewByPosition(targetPosition);
    }

    /**
     * Returns the scroll that puts the child's center dpToPx(73) to the right of the container
     * center. For example, a child starting at 500 px and 200 px wide has its center at 600, and a
     * 1080 px container without padding has its center at 540. With dpToPx(73) as 219, the result
     * is 600 - 540 - 219 = -159, and after scrolling by -159 the child's center sits at 759.
     */
    private int distanceToCenter(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView, OrientationHelper helper) {
        final int childCenter ;
        final int containerCenter;
        final int childStart = helper.getDecoratedStart(targetView);
        childCenter = +childStart + helper.getDecoratedMeasurement(targetView) / 2;
        if (layoutManager.getClipToPadding()) {
            containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            containerCenter = helper.getEnd() / 2;
        }
        return childCenter - containerCenter - ViewUtil.dpToPx(73.0F);
    }

    /**
     * Built once from the first layout manager seen and reused after that.
     */
    private OrientationHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
