/*
 * Process-wide singleton that keeps a list of lifecycle listeners and forwards each onStart,
 * onPause and onStop call to them in registration order. The same instance is handed out as a
 * ListenerRegistry for registration and as a ListenerCallbacks for firing.
 */
package com.quarorel.claw.utils.listener;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ListenerDispatcher implements ListenerRegistry, ListenerCallbacks {
    public static final long SHORT_DELAY_MS = 7 * 1000;// 7s
    public static final long LONG_DELAY_MS = 30 * 1000;// 30s
    /**
     * Being volatile, together with the double check in getInstance, lets only one instance be
     * created across threads.
     */
    private static volatile ListenerDispatcher instance;
    @NonNull
    private List<ListenerCallbacks> listeners = new ArrayList<>();

    public static ListenerCallbacks getCallback() {
        return getInstance();
    }

    public static ListenerRegistry getRegistry() {
        return getInstance();
    }

    private ListenerDispatcher() {}

    private static ListenerDispatcher getInstance() {
        if (instance == null) {
            synchronized (ListenerDispatcher.class) {
                if (instance == null) {
                    instance = new ListenerDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void addListener(ListenerCallbacks callbacks) {
        listeners.add(callbacks);
    }

    @Override
    public void removeListener(ListenerCallbacks callbacks) {
        listeners.remove(callbacks);
    }

    @Override
    public void onStart() {
        for (ListenerCallbacks callbacks : listeners) {
            callbacks.onStart();
        }
    }

    @Override
    public void onPause() {
        for (ListenerCallbacks callbacks : listeners) {
            callbacks.onPause();
        }
    }

    @Override
    public void onStop() {
        for (ListenerCallbacks callbacks : listeners) {
            callbacks.onStop();
        }
    }
}
