/*
 * Stacks two child pages and positions them with translationY: the top page at 0 or -height, the
 * bottom page at height or 0, animated over 300 ms and reported to the callback. Touch handling
 * runs through dispatchTouchEvent, onInterceptTouchEvent and onTouchEvent with shared per-gesture
 * flags. A vertical move past touch slop in the allowed direction switches the page and swallows
 * the rest of that gesture.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 上下两页切换的布局：第一个子 View 是上页（直播页），第二个是下页（娃娃详情页）。
 * 在上页上滑切到下页，在下页下滑回到上页（手指下的列表还能往上滚时先滚列表）；关闭切换后手势不再切页。
 */
public class PageSwitchLayout extends FrameLayout {
    private static final int DURATION = 300;

    private SwitchCallback switchCallback;
    private boolean switchEnabled = true;
    /**
     * Set at the start of switchTo, before the animation ends, so layout and touch handling
     * already follow the target page.
     */
    private boolean bottomShown;
    private float downX;
    private float downY;
    /**
     * True when this layout itself took ACTION_DOWN in onTouchEvent; its later moves are then
     * checked by hand in dispatchTouchEvent.
     */
    private boolean ownGesture;
    /**
     * Set once a switch fires in this gesture; until the next down, dispatchTouchEvent swallows
     * every event.
     */
    private boolean switched;
    private final int touchSlop;

    public PageSwitchLayout(Context context) {
        this(context, null);
    }

    public PageSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwitchCallback(SwitchCallback callback) {
        this.switchCallback = callback;
    }

    public void enableSwitch() {
        switchEnabled = true;
    }

    public void disableSwitch() {
        switchEnabled = false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 大小变了才按当前的页放好两页：滑动中的排版不把页先放到终点（那会跳一帧，滑动再接着走）
        if (changed && getChildCount() > 1) {
            getChildAt(0).setTranslationY(bottomShown ? -getHeight() : 0);
            getChildAt(1).setTranslationY(bottomShown ? 0 : getHeight());
        }
    }

    public void switchToBottom() {
        switchTo(true);
    }

    public void switchToTop() {
        switchTo(false);
    }

    private void switchTo(boolean bottom) {
        if (getChildCount() < 2 || bottomShown == bottom) {
            return;
        }
        bottomShown = bottom;
        View topPage = getChildAt(0);
        View bottomPage = getChildAt(1);
        // Both pages are made visible so the incoming page is drawn while it slides in. Hiding the
        // outgoing page is left to onTopShown or onBottomShown.
        topPage.setVisibility(VISIBLE);
        bottomPage.setVisibility(VISIBLE);
        // For example, switching to the bottom with height 1000 animates the top page from 0 to
        // -1000 and the bottom page from 1000 to 0.
        topPage.animate().translationY(bottom ? -getHeight() : 0).setDuration(DURATION).start();
        bottomPage.animate().translationY(bottom ? 0 : getHeight()).setDuration(DURATION).start();
        if (switchCallback != null) {
            switchCallback.onSwitch(this, bottom);
        }
    }

    /** 上页显示后隐藏下页 */
    public void onTopShown() {
        if (getChildCount() > 1) {
            getChildAt(0).setVisibility(VISIBLE);
            getChildAt(1).setVisibility(INVISIBLE);
        }
    }

    /** 下页显示后隐藏上页 */
    public void onBottomShown() {
        if (getChildCount() > 1) {
            getChildAt(1).setVisibility(VISIBLE);
            getChildAt(0).setVisibility(INVISIBLE);
        }
    }

    /**
     * 本布局自己接下的手势不再问拦截，它的移动在这里照拦截的规矩看要不要切页。切了页，这次手势余下的事件由本布局吞下：
     * 不给子 View，也不给触摸监听（它若没看到这次的按下，会接着上次手势的状态把控件滑走）
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            ownGesture = switched = false;
        } else if (switched || ownGesture && onInterceptTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A switch needs switching enabled, a vertical distance from the down point beyond
                // touch slop, and more vertical than horizontal movement. For example, dy -30 and
                // dx 10 with slop 16 on the top page switches to the bottom.
                if (switchEnabled && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)
                        && (bottomShown ? dy > 0 && !canScrollUp(getChildAt(1), downX, downY) : dy < 0)) {
                    switchTo(!bottomShown);
                    switched = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** (x, y) 是父布局里的一点：这一点下面有还能往上滚的控件 */
    private static boolean canScrollUp(View view, float x, float y) {
        // Converts the point into this view's coordinates using its position plus its translation,
        // so the sliding page is hit-tested where it is drawn.
        x -= view.getLeft() + view.getTranslationX();
        y -= view.getTop() + view.getTranslationY();
        if (view.getVisibility() != VISIBLE || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // Children are placed in scrolled content coordinates, so the parent's scroll offset
            // is added before recursing.
            if (canScrollUp(((ViewGroup) view).getChildAt(i), x + view.getScrollX(), y + view.getScrollY())) {
                return true;
            }
        }
        return false;
    }

    /** 上页没有控件接下的按下由本布局接下，之后不切页的移动和抬起才到它的触摸监听（直播间的清屏滑动） */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true makes this layout the target of the gesture, so its later events come
        // back through dispatchTouchEvent with ownGesture set. On the bottom page, the default
        // handling applies.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !bottomShown) {
            ownGesture = true;
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface SwitchCallback {
        /** front 为 true 表示切到了下页 */
        void onSwitch(PageSwitchLayout layout, boolean front);
    }
}
