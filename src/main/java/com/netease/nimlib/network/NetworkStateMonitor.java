/*
 * Holds the state that NetworkChangeReceiver reads and updates: the last connection flag, the last
 * network type and the listener to call. Creating it also creates its receiver, bound to this
 * instance.
 */
package com.netease.nimlib.network;

import android.content.BroadcastReceiver;
import android.content.Context;

public final class NetworkStateMonitor {
    public Context context;
    public boolean connected;
    public int networkType;
    public BroadcastReceiver receiver = new NetworkChangeReceiver(this);
    public boolean initialized = false;
    NetworkStateListener listener;

    public NetworkStateMonitor(Context context, NetworkStateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public interface NetworkStateListener {
        void onDisconnected();

        void onConnected();
    }
}
