// Stand-in for BaseRecyclerViewAdapterHelper 2.x SimpleClickListener: item and child taps found from the RecyclerView's touches.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetectorCompat mGestureDetector;
    private RecyclerView recyclerView;
    protected BaseQuickAdapter baseQuickAdapter;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView == null) {
            recyclerView = rv;
            baseQuickAdapter = (BaseQuickAdapter) rv.getAdapter();
            // Only single taps are reported here; the library's listener also detects long presses
            // for onItemLongClick and onItemChildLongClick and shows the pressed state, neither of
            // which this stub does.
            mGestureDetector = new GestureDetectorCompat(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    return onTap(ev);
                }
            });
        }
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    /** 点在已登记的子控件上算子控件点击，否则算整条点击；头部、尾部、空视图和加载更多不算 */
    private boolean onTap(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child == null) return false;
        RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
        baseQuickAdapter = (BaseQuickAdapter) recyclerView.getAdapter();
        if (!(vh instanceof BaseViewHolder) || baseQuickAdapter == null || isHeaderOrFooterPosition(vh.getLayoutPosition())) {
            return false;
        }
        BaseViewHolder holder = (BaseViewHolder) vh;
        int position = holder.getLayoutPosition() - baseQuickAdapter.getHeaderLayoutCount();
        for (int id : holder.getChildClickViewIds()) {
            View childView = child.findViewById(id);
            if (childView != null && inRangeOfView(childView, e) && childView.isEnabled()) {
                onItemChildClick(baseQuickAdapter, childView, position);
                return true;
            }
        }
        onItemClick(baseQuickAdapter, child, position);
        return true;
    }

    private boolean isHeaderOrFooterPosition(int position) {
        if (position == RecyclerView.NO_POSITION) return true;
        int type = baseQuickAdapter.getItemViewType(position);
        return type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.HEADER_VIEW
                || type == BaseQuickAdapter.FOOTER_VIEW || type == BaseQuickAdapter.LOADING_VIEW;
    }

    private static boolean inRangeOfView(View view, MotionEvent ev) {
        if (view.getVisibility() != View.VISIBLE) return false;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
