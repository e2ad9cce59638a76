/*
 * Restores the end-of-list view id that the parent LoadMoreView sets to 0.
 */
package com.quarorel.claw.widget;

import com.quarorel.claw.R;

/**
 * 加载完全部后显示“没有更多了”的加载更多。
 */
public class AppLoadMoreView extends LoadMoreView {

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
