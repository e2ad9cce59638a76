/*
 * Suppresses repeated clicks either by a manual timestamp check or by throttling RxBinding click
 * streams to the first click in each 500 ms window. The timestamp is one static field, so every
 * caller shares it.
 */
package com.quararen.util;

import android.view.View;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Android 按钮点击工具类
 */
public class ClickUtils {
    private static long lastClickTime = 0;

    public static boolean isFastClick() {
        return isFastClickWithin(500);
    }

    // 距离上次记录的点击超过给定间隔时返回 true，并记录本次点击时间
    public static boolean isFastClickWithin(long timeInterval) {
        boolean b = false;
        // With an interval of 500, a last click at 1000 ms and now at 1400 ms gives false and
        // keeps 1000; at 1600 ms it gives true.
        if (System.currentTimeMillis() - lastClickTime > timeInterval) {
            b = true;
            lastClickTime = System.currentTimeMillis();
        }
        return b;
    }

    public static void onClickDebounced(View view, Action1 action1) {
        com.jakewharton.rxbinding.view.RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(action1);
    }

    public static void onClick(View view, Action1 action1) {
        com.jakewharton.rxbinding.view.RxView.clicks(view)
                .subscribe(action1);
    }

}
