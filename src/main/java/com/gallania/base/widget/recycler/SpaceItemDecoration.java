/*
 * Adds horizontal gaps around list items: every item gets spacing on its right, the first also
 * gets a left inset, and the last gets its own right inset instead of the spacing.
 */
package com.gallania.base.widget.recycler;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quararen.util.Logger;
import com.quararen.util.ViewUtil;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Defaults are raw pixels; only the float constructor converts from dp.
     */
    int firstItemLeft = 20;
    int lastItemRight = 20;
    int itemSpacing = 10;

    public SpaceItemDecoration() {
    }

    public SpaceItemDecoration(float firstItemLeft, float lastItemRight, float itemSpacing) {
        this.firstItemLeft = ViewUtil.dpToPx(firstItemLeft);
        this.lastItemRight = ViewUtil.dpToPx(lastItemRight);
        this.itemSpacing = ViewUtil.dpToPx(itemSpacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int childIndex = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            int childCount = adapter.getItemCount();
            outRect.right = itemSpacing;
            // For three items with the defaults, index 0 gets left 20 and right 10, index 1 gets
            // right 10, and index 2 gets right 20; a single item gets left 20 and right 20.
            if (childIndex == 0) outRect.left = firstItemLeft;
            if (childIndex == 0) outRect.right = itemSpacing;
            if (childIndex == childCount - 1) outRect.right = lastItemRight;

            Logger.logWithTag("debug", "--->getItemOffsets()--" + "childIndex:" + childIndex + ",childCount=" + childCount);
        }
    }
}
