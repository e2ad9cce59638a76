/*
 * A lazily created singleton that subscribes itself to ConnectionManager in its constructor. It
 * receives WeekRoomNotify messages through its @Subscribe method and passes each one to a single
 * replaceable listener.
 */
package com.quarorel.claw.utils;

import com.braberex.socket.connection.ConnectionManager;
import com.braberex.socket.connection.Subscribe;
import com.quarorel.claw.proto.gateway.Msg;

/**
 * 把网关推来的周末房间通知转给当前的唯一监听者（直播间底部栏）。
 */
public class NotifyDispatcher {
    private static NotifyDispatcher instance;

    private Listener<Msg.WeekRoomNotify> listener;

    private NotifyDispatcher() {
        ConnectionManager.subscribe(this);
    }

    public static synchronized NotifyDispatcher getInstance() {
        if (instance == null) {
            instance = new NotifyDispatcher();
        }
        return instance;
    }

    /**
     * 传 null 即取消监听。
     */
    public void setListener(Listener<Msg.WeekRoomNotify> listener) {
        this.listener = listener;
    }

    @Subscribe
    public void onWeekRoomNotify(Msg.WeekRoomNotify notify) {
        // The listener is copied to a local so that a concurrent setListener(null) cannot clear it
        // between the null check and the call.
        Listener<Msg.WeekRoomNotify> current = listener;
        if (current != null) {
            current.onNotify(notify);
        }
    }

    public interface Listener<T> {
        void onNotify(T t);
    }
}
