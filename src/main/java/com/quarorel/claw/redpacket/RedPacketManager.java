/*
 * Process-wide singleton that gates the red packet popup and fans out change notices. show asks
 * NewerRedPacketManager for the daily popup only when the user is logged in and has caught a
 * prize. It passes notifyChanged as the callback, and notifyChanged calls every registered
 * listener. Each listener is tied to a LifecycleOwner and is dropped when that owner reaches
 * ON_DESTROY.
 */
package com.quarorel.claw.redpacket;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.quarorel.claw.cache.user.UserSession;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 新人红包的入口：是否开放、是否可以弹出、弹出，以及领到红包后通知各页面刷新。
 */
public class RedPacketManager {
    private static final RedPacketManager INSTANCE = new RedPacketManager();

    /**
     * A copy-on-write list lets a listener be removed while notifyChanged is iterating, without
     * breaking the loop.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static RedPacketManager getInstance() {
        return INSTANCE;
    }

    /**
     * 只对已登录用户开放。
     */
    public boolean isEnabled() {
        return UserSession.isLoggedIn();
    }

    /**
     * 抓中过娃娃后才弹出。
     */
    public boolean isReady() {
        return NewerRedPacketManager.getInstance().hasGotWawa();
    }

    public void show(Context context) {
        // isEnabled is checked first, so hasGotWawa is not asked about a logged-out user.
        if (isEnabled() && isReady()) {
            NewerRedPacketManager.getInstance().showDailyIfNeeded(context, this::notifyChanged);
        }
    }

    /**
     * owner 销毁时自动移除监听。
     */
    public void register(LifecycleOwner owner, final Listener listener) {
        // Registering the same listener twice adds two entries, and each observer removes one of
        // them on destroy.
        listeners.add(listener);
        owner.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                // Removes one matching entry, so the list does not keep listeners of destroyed
                // owners.
                listeners.remove(listener);
            }
        });
    }

    private void notifyChanged() {
        for (Listener listener : listeners) {
            listener.onChanged();
        }
    }

    public interface Listener {
        void onChanged();
    }
}
