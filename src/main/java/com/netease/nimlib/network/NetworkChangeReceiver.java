/*
 * Translates connectivity broadcasts into connect and disconnect callbacks on the listener held by
 * a NetworkStateMonitor, whose connected and networkType fields it reads and then overwrites as
 * shared state. On each CONNECTIVITY_ACTION it asks ConnectivityManager for the active network; a
 * connected network of the same type reports onConnected only if the monitor last recorded a
 * disconnect, while a change of type always reports it.
 */
package com.netease.nimlib.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final class NetworkChangeReceiver extends BroadcastReceiver {
    final NetworkStateMonitor monitor;

    NetworkChangeReceiver(NetworkStateMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        String action = intent.getAction();
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            boolean connected;
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            connected = networkInfo != null && networkInfo.isConnected();
            if (connected) {
                int type = networkInfo.getType();
                if (monitor.networkType == type) {
                    if (monitor.listener != null && !monitor.connected) {
                        monitor.listener.onConnected();
                    }
                } else if (monitor.listener != null) {
                    monitor.listener.onConnected();
                }
                // The type is recorded only while connected, so after a disconnect the old type
                // stays; Wi-Fi dropping and returning still reaches the check above with connected
                // false and reports onConnected.
                monitor.networkType = type;
            } else if (monitor.listener != null) {
                monitor.listener.onDisconnected();
            }
            monitor.connected = connected;
        }
    }
}
