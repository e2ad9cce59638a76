/*
 * Keeps the socket subscribed to the state of the rooms visible in a RecyclerView, tied to a
 * Lifecycle. On resume it registers for socket messages, listens for scrolls and starts a
 * heartbeat that resends the subscription every 60 seconds. Pause drops the message and scroll
 * hooks, stop ends the heartbeat, and destroy clears everything. Each time scrolling goes idle, or
 * scheduleScan is called, the visible rows are collected into the rooms map, reported to the
 * listener and subscribed. Incoming RoomStateNotify messages update matching rooms in place and
 * are passed to the listener.
 */
package com.quarorel.hd.ui.helper;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braberex.log.Logger;
import com.braberex.socket.connection.ConnectionManager;
import com.braberex.socket.connection.Subscribe;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.net.SocketManager;
import com.quarorel.claw.proto.gateway.Msg;
import com.quarorel.hd.widget.RoomItemView;
import com.quararen.util.MainThreadUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HomeSocketHelper implements LifecycleObserver {

    private static final String TAG = HomeSocketHelper.class.getSimpleName();
    private Lifecycle lifecycle;
    private RecyclerView recyclerView;
    /**
     * Visible rooms keyed by id, rebuilt on each scan. The values are the same Room objects the
     * list shows, so updates made here change them in place.
     */
    private Map<Integer, Room> rooms = new ConcurrentHashMap<>();
    private RoomVisibilityListener listener;

    private Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            // Cancelling first keeps a single pending copy, and each run then queues the next one
            // 60000 ms later.
            MainThreadUtils.cancel(this);
            MainThreadUtils.postDelayed(this, 60 * 1000);

            subscribeRooms();
        }
    };

    private Runnable scanTask = () -> updateVisibleRooms();

    private RecyclerView.OnScrollListener scrollListener =
            new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Only the idle state triggers a scan; the settling case does nothing.
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            scheduleScan();
                            break;
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            break;
                    }
                    // 每种状态都交给界面：静止时恢复图片加载，拖动和惯性滑动时暂停
                    if (null != listener) {
                        listener.onListScrolled(recyclerView, newState);
                    }
                }
            };

    public HomeSocketHelper(@NonNull Lifecycle lifecycle, @NonNull RecyclerView recyclerView) {
        lifecycle.addObserver(this);
        this.lifecycle = lifecycle;
        this.recyclerView = recyclerView;
    }

    private void updateVisibleRooms() {
        // Cleared before the range check, so an empty or not yet laid out list leaves the map
        // empty, and the heartbeat then sends nothing.
        rooms.clear();
        // Requires a LinearLayoutManager or a subclass of it; findFirstVisibleItemPosition gives
        // -1 when nothing is shown, which the check below catches.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        if (firstPosition > lastPosition || firstPosition < 0) {
            return;
        }
        collectRooms(firstPosition, lastPosition);
        // The listener and the socket are told only when at least one room was found.
        if (!rooms.isEmpty()) {
            if (null != listener) {
                listener.onRoomsVisible(rooms);
            }
            subscribeRooms();
        }
    }

    private void collectRooms(int firstPosition, int lastPosition) {
        // With a VirtualLayoutManager, rooms come from RoomItemView children at each position;
        // otherwise they come from the adapter's item at each position, which is cast to Room.
        if (recyclerView.getLayoutManager() instanceof VirtualLayoutManager) {
            VirtualLayoutManager layoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();
            for (int i = firstPosition; i <= lastPosition; i++) {
                View child = layoutManager.findViewByPosition(i);
                if (null != child && child instanceof RoomItemView) {
                    RoomItemView roomItemView = (RoomItemView) child;
                    Room room = roomItemView.getRoom();
                    if (room != null) {
                        rooms.put(room.id, room);
                    }
                }
            }
        } else {
            for (int i = firstPosition; i <= lastPosition; i++) {
                if (recyclerView.getAdapter() instanceof BaseQuickAdapter) {
                    BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
                    Room room = (Room) adapter.getItem(i);
                    if (room != null) {
                        rooms.put(room.id, room);
                    }
                }
            }
        }
    }

    private void subscribeRooms() {
        if (!rooms.isEmpty()) {
            Logger.tag(TAG).d("sendRoomSubMsg:" + rooms.toString());
            // Each entry carries the room id and its last known stateVer, read from the Room
            // objects.
            Msg.PushRoomSub.Builder builder = Msg.PushRoomSub.newBuilder();
            Iterator<Room> iterator = rooms.values().iterator();
            while (iterator.hasNext()) {
                Room room = iterator.next();
                builder.addRooms(Msg.RoomSubInfo.newBuilder()
                        .setRoomId(room.id)
                        .setStateVer(room.stateVer)
                );
            }
            SocketManager.sendDanmu(builder.build());
        }
    }

    public void scheduleScan() {
        // Cancelling any pending scan first folds several calls made before the next main-thread
        // pass into one scan.
        MainThreadUtils.cancel(scanTask);
        MainThreadUtils.post(scanTask);
    }

    @Subscribe
    public void onRoomStateNotify(Msg.RoomStateNotify roomStateNotify) {
        if (roomStateNotify != null) {
            Logger.tag(TAG).d("RoomStateNotify:" + roomStateNotify.toString());
            // Pushes for rooms not in the current visible map are ignored.
            Room room = rooms.get(roomStateNotify.getRoomId());
            if (room != null) {
                room.state = roomStateNotify.getState();
                // The stored stateVer is what the next heartbeat subscription sends.
                room.stateVer = roomStateNotify.getStateVer();
                if (listener != null) {
                    listener.onRoomUpdated(room);
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume() {
        ConnectionManager.subscribe(this);
        recyclerView.addOnScrollListener(scrollListener);
        // Cancel then post restarts the heartbeat at once: the subscription goes out immediately
        // and then every minute.
        MainThreadUtils.cancel(heartbeatTask);
        MainThreadUtils.post(heartbeatTask);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause() {
        ConnectionManager.unsubscribe(this);
        recyclerView.removeOnScrollListener(scrollListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void stop() {
        MainThreadUtils.cancel(heartbeatTask);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void destroy() {
        MainThreadUtils.cancel(heartbeatTask);
        MainThreadUtils.cancel(scanTask);
        // After destroy the helper is off the lifecycle, has no listener and holds an empty map.
        lifecycle.removeObserver(this);
        rooms.clear();
        listener = null;
    }

    public void setListener(RoomVisibilityListener roomVisibilityListener) {
        listener = roomVisibilityListener;
    }

    public interface RoomVisibilityListener {
        void onRoomsVisible(Map<Integer, Room> rooms);

        void onListScrolled(RecyclerView view, int newState);

        void onRoomUpdated(Room room);
    }
}
