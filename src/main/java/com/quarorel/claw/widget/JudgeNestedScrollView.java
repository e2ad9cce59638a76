/*
 * Wraps its content in a FrameLayout that reads a trigger view id and a secondary view id from XML
 * and looks up the trigger child once inflation finishes, failing fast when no id was given. Touch
 * interception and touch handling pass straight to FrameLayout. isTouchInView offers a bounds
 * test, while setNeedScroll and setScrollChangeListener store a flag and a callback on the view.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.quarorel.claw.R;

/**
 * @Description NestedScrollView的自定义控件
 */
public class JudgeNestedScrollView extends FrameLayout implements NestedScrollView.OnScrollChangeListener {
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;

    private float slopDistance;
    private boolean needScroll = true;
    private boolean needScrollCheck = true;

    /**
     * Receives scroll positions and changes to the needScroll flag through the two ScrollCallback
     * methods.
     */
    private ScrollCallback scrollCallback;

    private int triggerViewId;
    private int secondaryViewId;

    private View targetView;

    public JudgeNestedScrollView(Context context) {
        this(context, null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable
                .JudgeNestedScrollView);
        // Indexes 0 and 1 follow the attribute order of the JudgeNestedScrollView styleable; a
        // missing attribute yields -1.
        triggerViewId = typedArray.getResourceId(0, -1);
        secondaryViewId = typedArray.getResourceId(1, -1);
        typedArray.recycle();
        init();
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Resource ids are positive, so the -1 default makes inflation throw; an id that is set
        // but not present among the children leaves targetView null.
        if (triggerViewId > 0) {
            targetView = findViewById(triggerViewId);
        } else {
            throw new IllegalArgumentException("未设置触摸事件viewId");
        }
    }

    private void init() {

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Tests getX and getY against the view's on-screen rectangle with its height counted twice; a
     * null view gives false. Example: a 200x50 view at screen position (100, 300) accepts x from
     * 100 to 300 and y from 300 to 400.
     */
    public boolean isTouchInView(View view, MotionEvent event) {
        if (view == null)
            return false;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        if (event.getX() < x || event.getX() > (x + view.getWidth()) || event.getY() < y ||
                event.getY() > (y + view.getHeight() * 2)) {
            return false;
        }
        return true;
    }


    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

    }

    public void setScrollChangeListener(ScrollCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    /**
     * Callback contract for listeners registered through setScrollChangeListener.
     */
    public interface ScrollCallback {

        void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);

        void onNeedScrollChanged(boolean needScroll);
    }
}
