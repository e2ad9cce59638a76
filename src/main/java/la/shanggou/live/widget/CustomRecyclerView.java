/*
 * On every touch move, tells a listener whether the user is dragging a list that was already at
 * its top by more than 200 pixels. A scroll listener keeps the atTop flag up to date, and
 * onTouchEvent combines that flag with the distance from the touch-down point. The flag is only
 * maintained while the scroll listener is registered, and the attach and detach hooks keep exactly
 * one copy registered.
 */
package la.shanggou.live.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomRecyclerView extends RecyclerView {
    /**
     * True only from a drag that starts when the list cannot scroll further up until the next
     * scroll-state change or the next scroll with positive dy.
     */
    private boolean atTop;
    private float downY;

    public CustomRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // scrollListener is a field initializer, which has already run when the constructor body
        // calls init, so it is not null here.
        addOnScrollListener(scrollListener);
    }

    RecyclerView.OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Any new state other than DRAGGING, such as IDLE or SETTLING, sets the flag false.
            atTop = newState == RecyclerView.SCROLL_STATE_DRAGGING && !canScrollVertically(-1);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0) {
                // 向上滚动时，重置至顶部状态
                resetAtTop();
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float y = e.getY();

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下的Y轴坐标
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // 取出Y轴滑动的有效距离
                int delta = Math.abs((int) (downY - y));
                // abs drops the direction: a touch down at y=100 that moves to y=350 gives 250,
                // and so does a move to y=-150; the listener gets true only above 200 with atTop
                // set.
                if (dragActionListener != null) {
                    dragActionListener.onDragAction(delta > 200 && atTop);
                }
                break;
        }

        return super.onTouchEvent(e);
    }

    public void resetAtTop() {
        atTop = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a single registration, because init has already added the listener
        // before the first attach.
        removeOnScrollListener(scrollListener);
        addOnScrollListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is removed on detach and added again on reattach, so a reattached view
        // keeps atTop tracking.
        if (scrollListener != null) {
            removeOnScrollListener(scrollListener);
        }
    }

    private DragActionListener dragActionListener;

    public void setDragActionListener(DragActionListener dragActionListener) {
        this.dragActionListener = dragActionListener;
    }

    public interface DragActionListener {
        void onDragAction(boolean dragToTop);
    }
}
