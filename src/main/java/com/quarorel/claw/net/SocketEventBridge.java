/*
 * A lazily created singleton that subscribes and unsubscribes itself with ConnectionManager.
 */
package com.quarorel.claw.net;

import com.braberex.socket.connection.ConnectionManager;

/**
 * 向ConnectionManager注册/注销自身的单例
 */
public class SocketEventBridge {
    private static SocketEventBridge instance = null;
    public static SocketEventBridge getInstance() {
        // Creation is synchronized on the class so that concurrent first calls share one instance.
        synchronized (SocketEventBridge.class) {
            if (instance == null) {
                instance = new SocketEventBridge();
            }
        }
        return instance;
    }

    private SocketEventBridge() {

    }

    public void register() {
        ConnectionManager.subscribe(this);
    }

    public void unregister() {
        ConnectionManager.unsubscribe(this);
    }
}
