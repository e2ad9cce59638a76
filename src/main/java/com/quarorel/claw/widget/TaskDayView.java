/*
 * A centered text view for the day label: setDay(3, true) shows 第3天 in white, and setDay(3, false)
 * shows the same text in #3b79ae.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 每日签到格子上的“第 N 天”；当天的格子用蓝色字。
 */
public class TaskDayView extends AppCompatTextView {

    public TaskDayView(Context context) {
        this(context, null);
    }

    public TaskDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * @param normal false 表示当天（当前任务）
     */
    public void setDay(int day, boolean normal) {
        // The day number is not checked, so 0 or a negative value is shown as given.
        setText("第" + day + "天");
        setTextColor(normal ? Color.WHITE : Color.parseColor("#3b79ae"));
    }
}
