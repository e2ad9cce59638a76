/*
 * Lays out the recharge product grid: normal spacing comes from GridSpacingDecoration, and each
 * corner-type cell is stretched to the height of two normal product rows. The height of a normal
 * row is measured once, by inflating item_recharge_product off-screen. That height is then kept in
 * a static field shared by every instance.
 */
package com.quarorel.claw.ui.recharge;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarorel.claw.R;
import com.quarorel.claw.widget.GridSpacingDecoration;

public class ProductItemDecoration extends GridSpacingDecoration {

    /**
     * Zero means the height has not been measured yet. The value is static and is never reset, so
     * it is measured once per process and reused by every decoration.
     */
    private static int cachedItemHeight = 0;

    public ProductItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int pos = parent.getChildAdapterPosition(view);
        int type = parent.getAdapter().getItemViewType(pos);
        if (type == RechargeAdapter.TYPE_CORNER) {
            if (cachedItemHeight == 0) {
                View sample = LayoutInflater.from(view.getContext()).inflate(R.layout.item_recharge_product, null);
                // UNSPECIFIED specs with size 0 let the sample view report its natural height,
                // with no parent limit.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                sample.measure(widthSpec, heightSpec);
                cachedItemHeight = sample.getMeasuredHeight();
            }
            ViewGroup.LayoutParams vl = view.getLayoutParams();
            // 角标商品占两行高度
            vl.height = (cachedItemHeight + getEdgeSpacing()) * 2 + (outRect.top > 0 ? getEdgeSpacing() : 0);
            view.requestLayout();
        }
    }
}
