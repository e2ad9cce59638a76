/*
 * Gives a vertical gap above the first item and below every item, so three items show four gaps of
 * equal size.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quararen.util.ViewUtil;

/**
 * 列表项之间的间距（dp）：第一项上方与每一项下方各留一份。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(Context context, int spaceDp) {
        this.space = ViewUtil.dpToPx(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views without an adapter position get -1 here, so they receive only the bottom gap.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
