/*
 * Drives the top layer of a live room. handleIntent takes a room from the launching Intent and
 * stores it in the GameManager singleton. It then fetches room details, the prop owner's discount
 * and the pack list over HTTP, and preloads the pack images into Glide's disk cache. Socket
 * messages reach the @Subscribe handlers after attachView registers them under the current room
 * id, and each handler filters them before calling the view. Room join and leave are sent as
 * protobuf messages through SocketManager; detachView2 cancels a pending join, drops the
 * subscription and resets GameManager.
 */
package com.quarorel.claw.ui.live.base;

import android.content.Intent;

import com.braberex.log.Logger;
import com.braberex.player.CameraDirection;
import com.braberex.socket.connection.ConnectionManager;
import com.braberex.socket.connection.Subscribe;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quarorel.claw.api.BagApi;
import com.quarorel.claw.api.GameApi;
import com.quarorel.claw.api.RoomApi;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigCache;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.models.pack.PackListBean;
import com.quarorel.claw.models.pack.PropResConfig;
import com.quarorel.claw.models.pack.PropUserInfoBean;
import com.quarorel.claw.net.SocketManager;
import com.quarorel.claw.proto.gateway.Msg;
import com.quarorel.claw.ui.live.GameManager;
import com.quararen.http.HttpCallback;
import com.quararen.util.ImageUrlUtils;
import com.quararen.util.JsonUtils;
import com.quararen.util.MainThreadUtils;
import com.gallania.base.BasePresenter;
import com.gallania.base.bean.EmptyResponse;

public class LiveTopPresenter extends BasePresenter<LiveTopContract.View2> implements LiveTopContract.Presenter {

    /**
     * Last pack list returned by loadPackList; it stays null until that request succeeds and is
     * read only by preloadResources.
     */
    PackListBean packList = null;

    /**
     * Kept in a field so that the same instance posted by scheduleEnterRoom can be cancelled in
     * detachView2.
     */
    private Runnable enterRoomTask = () -> {
        enterRoom(false);
    };


    @Override
    public void pauseMusic() {
        view.onPauseLiveMusic();
    }

    @Override
    public void openMusic(){
        view.onOpenLiveMusic();
    }


    /**
     * 设置房间ID， 准备请求新房间数据
     */
    @Override
    public boolean handleIntent(Intent intent) {
        boolean intentParsed = true;
        // room_info wins over room_id when both are present; the JSON room is stored whole before
        // registering and loading.
        if (intent.hasExtra("room_info")) {
            Room room = JsonUtils.fromJson(intent.getStringExtra("room_info"), Room.class);

            if (room != null) {
                GameManager.getInstance().updateRoom(room);
                GameManager.getInstance().register();
                loadRoomInfo();
                loadPackList(GameManager.getInstance().getRoomId());
            }
            // A room_info that fails to parse into a room skips all loading and makes the method
            // return false.
            intentParsed = room != null;
        } else if (intent.hasExtra("room_id")) {
            // A missing or non-positive id gives 0 or less, which skips registering and loading
            // and returns false.
            int roomId = intent.getIntExtra("room_id", 0);
            if (roomId > 0) {
                GameManager.getInstance().setRoomId(roomId);
                GameManager.getInstance().register();
                loadRoomInfo();
                loadPackList(GameManager.getInstance().getRoomId());
            }
            intentParsed = roomId > 0;
        } else {
            intentParsed = false;
        }

        return intentParsed;
    }

    public Room getRoom() {
        return GameManager.getInstance().getRoom();
    }

    public int getWawaId() {
        // Falls back to 0 when no room is stored or the room has no wawa; each getRoom call reads
        // the singleton again.
        return getRoom() != null && getRoom().wawa != null ? getRoom().wawa.id : 0;
    }

    /**
     * 请求房间基本信息(HTTP)
     */
    public void loadRoomInfo(){
        // Only onSuccess is overridden, so a failed request changes no state here. The fresh room
        // replaces the stored one before its uid and id feed the discount lookup.
        RoomApi.getRoomInfo(GameManager.getInstance().getRoomId(), new HttpCallback<Room>() {
            @Override
            public void onSuccess(Room room) {
                GameManager.getInstance().updateRoom(room);

                loadPropUserInfo(room.uid, room.id);
                // The view may have detached while the request was in flight; GameManager is still
                // updated in that case.
                if (view != null) {
                    view.refreshRoomInfo(room);
                }
            }
        });
    }

    private void loadPropUserInfo(int obId, int roomId) {
        // A uid of 0 or less means there is no owner to look up, so no request is sent.
        if (obId > 0) {
            BagApi.getUserDiscount(obId, roomId, new HttpCallback<PropUserInfoBean>() {
                @Override
                public void onSuccess(PropUserInfoBean propUserInfoBean) {
                    if (view != null && propUserInfoBean != null) {
                        view.showPropUserInfo(propUserInfoBean);
                    }
                }
            });
        }
    }

    private void loadPackList(final int wawaId) {
        BagApi.getPackList(wawaId, new HttpCallback<PackListBean>() {
            @Override
            public void onSuccess(PackListBean packListBean) {
                packList = packListBean;
                preloadResources();
            }
        });
    }

    private void preloadResources() {

        // Needs a live view, because Glide is bound to its Activity context, and a non-empty
        // resource list.
        if (view != null && packList != null && packList.resourceConfig != null && !packList.resourceConfig.isEmpty()) {
            for (PropResConfig res : packList.resourceConfig) {
                // preload() fetches each resolved URL ahead of display, and the RESOURCE strategy
                // stores the decoded image on disk so later loads of the same URL can read it from
                // there.
                Glide.with(view.getActivityHandler().getActivityContext()).load(ImageUrlUtils.resolveUrl(res.resource))
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).preload();
            }
        }

    }

    void sendCameraDirection(CameraDirection dir) {
        // Front maps to type 1 and every other direction to 2, sent as a string, so Front sends
        // "1"; the empty onSuccess ignores the reply.
        int type = 1;
        if (dir == CameraDirection.Front) {
            type = 1;
        } else {
            type = 2;
        }
        GameApi.changeView(type + "", GameManager.getInstance().getRoomId(), new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse data) {

            }
        });
    }

    @Subscribe
    public void onChatNotify(Msg.ChatNotify chatNotify) {

        Logger.debug("onMessage Gateway.Room.ChatNotify:" + chatNotify);
        // Chat from a user that AppConfigCache reports as banned is dropped before it reaches the
        // view.
        if (view != null&&!AppConfigCache.getInstance().isBanned(chatNotify.getUser().getUid())) {
            view.sendChatNotify(chatNotify);
        }
    }

    @Subscribe
    public void onViewChange(Msg.ViewChange viewChange) {

        Logger.debug("onMessage gatewaypb.ViewChange:" + viewChange);
        if (view != null) {
            // The raw view type from the message goes straight to the view.
            view.switchCamera(viewChange.getType());
        }
    }

    @Subscribe
    public void onGrantNotify(Msg.GrantNotify grantNotify) {

        if (view != null&&grantNotify!=null) {
            // Only grant notices of type 2 are shown as danmu notices; all other types are
            // ignored.
            if (grantNotify.getType() == 2) {
                view.showDanmuNotice(grantNotify);
            }

        }
    }

    boolean isChristmasEnabled() {
        return getRoom() != null && getRoom().wawa != null && getRoom().isChristmasOpen();
    }

    /**
     * 更新等级
     */
    @Subscribe
    public void onLevelChange(Msg.LevelChange levelChange) {
        Logger.debug("Msg.LevelChange levelChange-->" + levelChange);
        // Applies only to changes for the signed-in user. The level comes from the message and the
        // experience from its user field.
        if (view != null && levelChange != null && levelChange.hasUser() && levelChange.getUser().getUid() == UserSession.getUid()) {
            UserSession.setLevel(levelChange.getLevel());
            UserSession.setExp(levelChange.getUser().getExp());
        }
    }

    void enterRoom(boolean isMobile) {
        int roomId = GameManager.getInstance().getRoomId();
        if (roomId > 0) {
            Logger.info("enterRoom: " + roomId);
            // isMobile selects RoomJoinReq and otherwise RoomJoinUp; both carry only the room id,
            // and nothing is sent while the id is 0 or less.
            SocketManager.sendDanmu(isMobile ? Msg.RoomJoinReq.newBuilder().setRoomId(roomId).build() : Msg.RoomJoinUp.newBuilder()
                    .setRoomId(roomId)
                    .build());
        }
    }

    void scheduleEnterRoom() {
        // Runs the join on the main thread after 2000 ms; enterRoomTask passes false, so a delayed
        // join sends RoomJoinUp.
        MainThreadUtils.postDelayed(enterRoomTask, 2000);
    }

    void exitRoom() {
        int roomId = GameManager.getInstance().getRoomId();

        // The id is logged even when it is unset, but RoomLeaveReq is sent only for a positive id.
        Logger.info("exitRoom: " + roomId);
        if (roomId > 0) {
            SocketManager.sendDanmu(Msg.RoomLeaveReq.newBuilder()
                    .setRoomId(roomId)
                    .build());
        }
    }

    @Override
    public void attachView(LiveTopContract.View2 view2) {
        super.attachView(view2);
        // Unsubscribing first removes any earlier registration so handlers are not registered
        // twice, then registers again under the room id read at this moment.
        ConnectionManager.unsubscribe(this);
        ConnectionManager.subscribeWithOwnerId(this, GameManager.getInstance().getRoomId());
    }

    void detachView2() {
        if (enterRoomTask != null) {
            // Cancelling stops a pending delayed join from firing after teardown.
            MainThreadUtils.cancel(enterRoomTask);
        }
        ConnectionManager.unsubscribe(this);
        GameManager.getInstance().reset();
    }

    @Override
    public void detachView() {
        super.detachView();
    }

}
