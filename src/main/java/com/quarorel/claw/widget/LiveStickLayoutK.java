/*
 * A NestedScrollView whose touch handling can be switched off. It calls a Kotlin callback each
 * time scrolling arrives back at the top.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 娃娃详情页的吸顶滚动布局：可关闭滚动，滚回顶部时回调。
 */
public class LiveStickLayoutK extends NestedScrollView {
    private boolean enableScroll = true;
    private Function0<Unit> onTop;

    public LiveStickLayoutK(Context context) {
        super(context);
    }

    public LiveStickLayoutK(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableScroll(boolean enable) {
        this.enableScroll = enable;
    }

    public void scrollOnTop(Function0<Unit> callback) {
        this.onTop = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off, touches are neither intercepted nor consumed, and && skips super, so
        // no drag state starts and children receive events unchanged.
        return enableScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return enableScroll && super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Fires only on the step from below the top to 0, for example from 120 to 0, not on every
        // scroll event while at 0.
        if (t == 0 && oldt > 0 && onTop != null) {
            onTop.invoke();
        }
    }
}
