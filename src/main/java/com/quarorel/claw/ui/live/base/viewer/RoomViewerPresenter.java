/*
 * Keeps a live room's viewer list and online count current from paged HTTP fetches and socket
 * pushes. configure sets the item layout and turns on latency reporting, and bindRoom stores the
 * room id and subscribes this presenter to that room's socket messages. getAdapter has to run
 * before any page loads, because loadPage uses the adapter field directly. refresh restarts at
 * page 1 and replaces the list, while loadMore appends the next page. onDestroy turns off the
 * latency callback and drops the subscription.
 */
package com.quarorel.claw.ui.live.base.viewer;

import android.content.Intent;

import com.braberex.log.Logger;
import com.braberex.socket.connection.ConnectionManager;
import com.braberex.socket.connection.LevelListener;
import com.braberex.socket.connection.Subscribe;
import com.quarorel.claw.R;
import com.quarorel.claw.api.OnlineUserApi;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.net.SocketManager;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.models.user.User;
import com.quarorel.claw.proto.gateway.Msg;
import com.quarorel.claw.utils.UserConverter;
import com.quarorel.claw.widget.LoadMoreView;
import com.quararen.http.HttpCallback;
import com.gallania.base.BasePresenter;
import com.gallania.base.bean.ListData;

import java.io.IOException;
import java.util.List;

public class RoomViewerPresenter extends BasePresenter<ViewerContract.ViewerView> {
    private ViewerAdapter adapter;
    private int itemLayoutRes = R.layout.item_live_viewer_avatar;
    private boolean anchorOnly;
    private boolean loading = false;
    private int page;
    private int roomId;
    private boolean endReached;
    private int onlineCount;
    private Room room;
    /**
     * Only the level is logged and passed to the view; the latency value is not used.
     */
    private LevelListener netLatencyCallback = (level, latency) -> {
        Logger.tag("NetLatency").d("latency: " + level);
        if (view != null) {
            view.setNetQuality(level);
        }
    };

    @Override
    public boolean handleIntent(Intent intent) {
        // Accepts any intent without reading it.
        return true;
    }

    public void configure(int itemLayoutRes, boolean loadAnchor) {
        this.itemLayoutRes = itemLayoutRes;
        anchorOnly = loadAnchor;
        // onDestroy later passes false with the same "OPERATE" key and callback.
        SocketManager.configure("OPERATE", netLatencyCallback, true);
    }

    public void bindRoom(Room room) {
        this.room = room;
        // A null room is stored, but roomId, the timer and the subscription are left as they were.
        if (room != null) {
            roomId = room.id;
            if (view != null) {
                view.startRefreshTimer();
            }
            // Drops any earlier subscription before subscribing for room.id, so rebinding moves
            // the presenter to the new room.
            ConnectionManager.unsubscribe(this);
            ConnectionManager.subscribeWithOwnerId(this, room.id);
        }
    }

    public ViewerAdapter getAdapter() {
        // Built on first call with the layout and anchor flag set at that moment; a later
        // configure call does not rebuild it.
        if (adapter == null) {
            adapter = new ViewerAdapter(itemLayoutRes, anchorOnly);
            adapter.setPreLoadNumber(10);
            adapter.setLoadMoreView(new LoadMoreView());
        }
        return adapter;
    }

    public User getUser(int position) {
        return adapter.getItem(position);
    }

    public void refresh(boolean updateCounter) {
        // Page numbers start at 1: page 1 replaces the list and later pages append to it.
        page = 1;
        loadPage(updateCounter);
    }

    public void loadMore() {
        // Uses the page value that the last successful response already advanced.
        loadPage(false);
    }

    private void loadPage(boolean updateCounter) {
        // Only onSuccess is overridden, so a failed request leaves page and endReached as they
        // were.
        OnlineUserApi.getOnlineList(roomId, page, new HttpCallback<ListData<User>>() {
            @Override
            public void onSuccess(ListData<User> data) {
                // A response that arrives after the view is gone is dropped, and page does not
                // advance.
                if (view != null) {
                    if (updateCounter) {
                        view.setOnlookerCount(onlineCount = data.getTotal());
                    }
                    // page is read when the response arrives: refresh sets 1, the reply replaces
                    // the list, and page becomes 2.
                    if (page == 1) {
                        addSelfIfAbsent(data.list);
                        adapter.replaceUsers(data.list);
                        view.scrollToTop();
                    } else {
                        adapter.appendUsers(data.list);
                    }
                    // A page with fewer than 20 entries is taken as the last; a full page, such as
                    // a full first page after refresh, clears endReached again.
                    endReached = data.list.size() < 20;
                    adapter.loadMoreComplete();
                    page++;
                }
            }
        });
    }

    /**
     * Matches by uid and appends the current user to the end of the list, changing it in place
     * before the adapter gets it.
     */
    private void addSelfIfAbsent(List<User> users) {
        if (users != null && UserSession.getUser() != null) {
            User self = UserSession.getUser();
            boolean isSelfExists = false;
            for (User user : users) {
                if (user.uid == self.uid) {
                    isSelfExists = true;
                    break;
                }
            }
            if (!isSelfExists) {
                users.add(self);
            }
        }
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public boolean isEndReached() {
        return endReached;
    }

    @Override
    public void onDestroy() {
        SocketManager.configure("OPERATE", netLatencyCallback, false);
        ConnectionManager.unsubscribe(this);
        super.onDestroy();
    }

    @Subscribe
    public void onRoomJoinResp(Msg.RoomJoinResp resp) {
        Logger.debug("onMessage RoomJoinResp");
        // The ext bytes are parsed as RoomJoinRespExt; a parse failure is only printed and leaves
        // the count unchanged.
        if (resp != null && resp.getExt() != null) {
            try {
                Msg.RoomJoinRespExt ext = Msg.RoomJoinRespExt.parseFrom(resp.getExt());
                if (view != null && ext != null && ext.getLiveData() != null) {
                    view.setOnlookerCount(onlineCount = ext.getLiveData().getOnline());
                    // Goes through getAdapter, so an adapter exists even if no page has loaded
                    // yet.
                    getAdapter().refreshUsers();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void onRoomJoinNotify(Msg.RoomJoinNotify notify) {
        // The current user's own join is skipped; any other joiner goes to the top, and the list
        // scrolls there.
        if (notify.getUser().getUid() != UserSession.getUid() && view != null) {
            User user = UserConverter.fromProto(notify.getUser());
            getAdapter().putUserFirst(user);
            view.scrollToTop();
        }
    }

    @Subscribe
    public void onRoomUpdateNotify(Msg.RoomUpdateNotify notify) {
        if (view != null && notify != null && notify.getLiveData() != null) {
            // Updates the count only and leaves the list untouched.
            view.setOnlookerCount(onlineCount = notify.getLiveData().getOnline());
        }
    }
}
