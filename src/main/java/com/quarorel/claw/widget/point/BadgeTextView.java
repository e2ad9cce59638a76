/*
 * A TextView that draws a badge over its normal content. It creates a BadgeHelper from its XML
 * attributes, passes each size change to the helper, and draws the badge after the text. The
 * Badgeable methods are delegated to the helper.
 */
package com.quarorel.claw.widget.point;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 *  消息 可用于textview直接显示
 */

public class BadgeTextView extends TextView implements Badgeable{
    private BadgeHelper helper;

    public BadgeTextView(Context context) {
        this(context, null);
    }

    public BadgeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new BadgeHelper(this, context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The null check skips sizing if the callback runs before the helper is assigned.
        if (helper != null) {
            helper.setSize(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The badge is drawn after super.onDraw, so it sits on top of the text.
        helper.draw(canvas);
    }

    @Override
    public BadgeHelper setBadgeText(String text) {
        return helper.setBadgeText(text);
    }

    @Override
    public BadgeHelper setVisible(boolean visible) {
        return helper.setVisible(visible);
    }

    @Override
    public BadgeHelper setBadgeColor(int color) {
        return helper.setBadgeColor(color);
    }
}
