/*
 * Reports screen on, screen off and unlock events to one listener through a receiver registered on
 * the given context. start stores the listener, registers for the three broadcasts, then reports
 * the current screen state from PowerManager at once, so the listener gets an initial value
 * without waiting for a broadcast; stop unregisters. The context is held weakly, so it must still
 * be reachable whenever start or stop runs.
 */
package com.quararen.core.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import java.lang.ref.WeakReference;

/**
 * 屏幕状态监听器
 *
 */
public class ScreenStateMonitor {

    /** 屏幕状态广播接收器 */
    private ScreenReceiver receiver;
    /** 屏幕状态监听器 */
    private ScreenStateListener listener;
    /** 上下文引用 */
    private WeakReference<Context> contextRef;

    public ScreenStateMonitor(Context context) {
        contextRef = new WeakReference<>(context);
        receiver = new ScreenReceiver();
    }

    /**
     * 开始监听屏幕
     */
    public void start(ScreenStateListener listener) {
        this.listener = listener;
        registerReceiver2();
        notifyCurrentState();
    }

    /**
     * 通知当前状态
     */
    private void notifyCurrentState() {
        PowerManager pm = (PowerManager)contextRef.get().getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm.isScreenOn();
        if (isScreenOn) {
            if (listener != null) {
                listener.onScreenOn();
            }
        } else {
            if (listener != null) {
                listener.onScreenOff();
            }
        }
    }

    /**
     * 停止监听屏幕
     */
    public void stop() {
        // Must follow start on this instance; Android throws IllegalArgumentException when
        // unregistering a receiver that is not registered.
        contextRef.get().unregisterReceiver(receiver);
    }


    /** 注册屏幕广播接收器 */
    private void registerReceiver2() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        contextRef.get().registerReceiver(receiver, filter);
    }

    /**
     * 屏幕广播接收器
     */
    private class ScreenReceiver extends BroadcastReceiver {

        private String lastAction = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Unlike notifyCurrentState, this calls the listener without a null check, so start
            // must be given a non-null listener.
            lastAction = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(lastAction)) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) {
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(lastAction)) {
                listener.onUserPresent();
            }
        }
    }

    public interface ScreenStateListener {

        void onScreenOn(); // 打开屏幕

        void onScreenOff(); // 关闭屏幕

        void onUserPresent(); // 用户解锁
    }
}
