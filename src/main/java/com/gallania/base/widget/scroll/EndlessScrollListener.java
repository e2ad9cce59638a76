/*
 * Scroll listener that asks for the next page when the last visible item comes within a threshold
 * of the end of the list. It calls onLoadMore once and then stays quiet until the caller clears
 * loading with stopLoading. setNoMore silences it until loading is set to true again.
 */
package com.gallania.base.widget.scroll;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Description:   加载更多control
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    //触发下拉的位置距离
    int visibleThreshold = 0;
    //正在下拉
    boolean loading = false;
    //没有更多item
    boolean noMore = false;

    public EndlessScrollListener(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
        loading = false; //正在刷新
        noMore = false; //没有更多数据
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        super.onScrolled(recyclerView, dx, dy);

        //正在下拉或者没有更多数据
        if (loading || noMore) return;

        //布局管理器
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        int lastVisibleItemPosition = 0;

        // The number of items after the last visible one must be below the threshold. For example,
        // 20 items with item 17 last visible and a threshold of 3 leave 2, which fires. A
        // threshold of 0 never fires, because that count is never negative. Both horizontal and
        // vertical scrolls are checked.
        int totalItemCount = layoutManager.getItemCount();

        if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            if (totalItemCount - 1 - lastVisibleItemPosition < visibleThreshold) {
                loading = true;
                onLoadMore();
            }

        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

            if (totalItemCount - 1 - lastVisibleItemPosition < visibleThreshold) {
                loading = true;
                onLoadMore();
            }
        }

    }

    public abstract void onLoadMore();

    public void startLoading() {
        setLoading(true);
    }

    public void stopLoading() {
        setLoading(false);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;

        // Starting a load clears noMore, so startLoading re-enables a list that was marked as
        // finished.
        if (loading) noMore = false;
    }

    public void setNoMore() {
        noMore = true;
    }
}
