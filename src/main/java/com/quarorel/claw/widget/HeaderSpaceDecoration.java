/*
 * Converts two dp margins to pixels once, then gives the first-row items a top offset and the last
 * item a bottom offset. The first row is spanSize positions wide, or only position 0 when a
 * BaseQuickAdapter has headers. Each position is bumped to a 1-based count and compared with
 * getItemCount to find the last item.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 第一行（adapter 有 header 时只对 header）加上 topMarginDp 的顶部间距，最后一项加上 footerMarginDp 的底部间距；
 * 第一行同时是最后一项时，底部间距取 footerMarginDp 的负值。
 */

public class HeaderSpaceDecoration extends RecyclerView.ItemDecoration {
    private int topSpace;
    private int bottomSpace;

    /**
     * Default of 1 means only position 0 counts as the first row with the three-argument
     * constructor.
     */
    private int spanSize = 1;

    public HeaderSpaceDecoration(Context context, int topMarginDp, int footerMarginDp) {
        Resources resources = context.getResources();

        // The float result is cast down, so 10dp at density 2.75 (27.5px) becomes 27.
        this.topSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topMarginDp, resources.getDisplayMetrics());
        this.bottomSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, footerMarginDp, resources.getDisplayMetrics());
    }

    public HeaderSpaceDecoration(Context context, int topMarginDp, int footerMarginDp, int spanSize) {
        this(context, topMarginDp, footerMarginDp);
        this.spanSize = spanSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base method zeroes outRect, so any side not set below stays 0.
        super.getItemOffsets(outRect, view, parent, state);

        int itemPosition = parent.getChildAdapterPosition(view);
        int footerIndex = parent.getAdapter().getItemCount();

        if (itemPosition < getSpanSize(parent.getAdapter())) {
            outRect.top = topSpace;

            // With one item, position 0 becomes 1, equal to the count of 1, so that item gets the
            // negative bottom.
            if (++itemPosition >= footerIndex) {
                outRect.bottom = -bottomSpace;
            }
        } else if (++itemPosition >= footerIndex) {
            outRect.bottom = bottomSpace;
        }
    }

    private int getSpanSize(RecyclerView.Adapter adapter) {
        return hasHeader(adapter) ? 1 : spanSize;
    }

    /**
     * True only for that adapter type with getHeaderLayoutCount() above zero; any other adapter counts as headerless.
     */
    private boolean hasHeader(RecyclerView.Adapter adapter) {
        if (adapter instanceof BaseQuickAdapter) {
            if (((BaseQuickAdapter) adapter).getHeaderLayoutCount() > 0) {
                return true;
            }
        }

        return false;
    }
}
