/*
 * Points the adapter library's load-more footer at this app's layout and view ids; the end-view id
 * of 0 is what marks the end state as gone.
 */
package com.quarorel.claw.widget;

import com.quarorel.claw.R;

/**
 * 列表底部的加载更多：加载中与加载失败两种状态，加载完全部后不再占一行。
 */
public class LoadMoreView extends com.chad.library.adapter.base.loadmore.LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return 0;
    }
}
