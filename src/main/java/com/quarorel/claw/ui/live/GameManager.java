/*
 * Holds one process-wide view of the claw-machine room and of the local user's round, and drives
 * control input for that round. HTTP callers feed it through updateRoom and the onGameStart,
 * onWaitResult, onConfirmGame and onEndGame transitions. Socket broadcasts arrive through the
 * @Subscribe methods once register has subscribed with the room id. Every change fans out to
 * static listener lists that outlive reset. Control commands go over the operate socket or fall
 * back to HTTP, and they share one sequence counter that restarts at each game start. The isPlayer
 * flag decides whether queries read the local round status or the broadcast machine state.
 */
package com.quarorel.claw.ui.live;

import android.text.TextUtils;

import com.braberex.log.Logger;
import com.braberex.socket.connection.ConnectionManager;
import com.braberex.socket.connection.Subscribe;
import com.quarorel.claw.api.GameApi;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigCache;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.models.game.GameStartBean;
import com.quarorel.claw.models.pack.PropInfoBean;
import com.quarorel.claw.models.user.User;
import com.quarorel.claw.net.SocketManager;
import com.quarorel.claw.proto.gateway.GameClass.ActionType;
import com.quarorel.claw.proto.gateway.GameClass.DirectionType;
import com.quarorel.claw.proto.gateway.GameClass.Op;
import com.quarorel.claw.proto.gateway.Msg.ClawResult;
import com.quarorel.claw.proto.gateway.Msg.Props;
import com.quarorel.claw.proto.gateway.Msg.RoomData;
import com.quarorel.claw.proto.gateway.PacketClass.Packet;
import com.quarorel.claw.state.MachineState;
import com.quarorel.claw.state.ReadyState;
import com.quarorel.claw.state.RoundState;
import com.quarorel.claw.utils.UserConverter;
import com.quararen.http.HttpCallback;
import com.quararen.http.bean.BaseBean;
import com.quararen.util.JsonUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** 游戏状态管理器. */
public class GameManager {

    /**
     * Created on the first getInstance call and held in a static field for the life of the
     * process.
     */
    private static GameManager instance;

    /**
     * Set by onGameStart and cleared by reset. Its orderId becomes the game id of every control
     * request.
     */
    private GameStartBean gameStartBean;

    private Room room;
    /**
     * Holds the latest result broadcast. It is cleared at game start and by reset, so it stays
     * null until onClawResult fires.
     */
    private ClawResult clawResult;
    /**
     * Status of the local user's own round. reset sets it to null rather than Idle, which is why
     * isInGame and isWaiting check for null.
     */
    private RoundState gameStatus = RoundState.Idle;
    /**
     * Machine state taken from room data and broadcasts. The spectator branches of the queries
     * read it.
     */
    private MachineState roomState = MachineState.Idle;
    /**
     * Becomes true in onGameStart, onWaitResult and onConfirmGame, and false in onEndGame and
     * reset. While true, onRoomData ignores broadcasts and the queries read gameStatus.
     */
    private boolean isPlayer = false;
    /**
     * Fallback id used by getRoomId while no Room object is loaded.
     */
    private int roomId = 0;
    private ReadyState readyState = ReadyState.Unready;

    /**
     * Press and click commands increment it. Release reuses the current value, so a release
     * carries the same sequence number as the press before it.
     */
    private AtomicInteger sequence = new AtomicInteger(0);
    /**
     * Copy-on-write lists iterate over a snapshot, so a listener may add or remove listeners
     * during a notification without a ConcurrentModificationException.
     */
    private static List<GameStateListener> gameStateListeners = new CopyOnWriteArrayList<>();

    private static List<PropListener> propListeners = new CopyOnWriteArrayList<>();

    private GameManager() { }

    public static GameManager getInstance() {
        if (instance == null) {
            instance = new GameManager();
        }
        return instance;
    }

    // <editor-fold desc="房间数据相关">
    public void updateRoom(Room room) {
        // A null room is stored but updates nothing else and notifies no one. The round status is
        // recomputed only when the room's user is the session user: Playing if the machine state
        // is in game, otherwise Idle.
        this.room = room;
        if (room != null) {
            this.roomId = room.id;
            this.roomState = MachineState.fromCode(room.state);
            if (room.user != null && room.user.uid == UserSession.getUid()) {
                this.gameStatus = roomState.isInGame() ? RoundState.Playing : RoundState.Idle;
            }
            for (GameStateListener listener : gameStateListeners) {
                listener.onRoomChanged(room);
            }
        }
    }

    public String getOrderId() {
        // Returns an empty string until onGameStart supplies a bean.
        return gameStartBean != null ? gameStartBean.orderId : "";
    }

    public Room getRoom() {
        return this.room;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomId() {
        // Prefers the loaded room's id. The field covers the time before updateRoom, when only
        // setRoomId has run.
        return this.room != null ? this.room.id : this.roomId;
    }
    // </editor-fold>

    public User getCurrentUser() {
        // With no room this returns null. A player gets the session user. A spectator gets the
        // room's user only while the machine is in game, and null otherwise.
        if (getRoom() != null) {
            if (isPlayer) {
                return UserSession.getUser();
            } else if (roomState.isInGame()) {
                return getRoom().user;
            }
        }
        return null;
    }

    public MachineState getRoomState() {
        return this.roomState;
    }

    public ReadyState getReadyState() {
        return this.readyState;
    }

    public void setReadyState(ReadyState readyState) {
        this.readyState = readyState;
    }

    public boolean isPlaying() {
        // A player compares the round status exactly. A spectator counts any machine state whose
        // code is at or above Playing's code, so this depends on how MachineState codes are
        // ordered.
        if (isPlayer) {
            return gameStatus == RoundState.Playing;
        } else {
            return null != roomState && roomState.getCode() >= MachineState.Playing.getCode();
        }
    }

    public boolean isInGame() {
        if (isPlayer) {
            // The null checks cover the state right after reset, which nulls both fields.
            return null != gameStatus ? gameStatus.isInProgress() : false;
        } else {
            return null != roomState ? roomState.isInGame() : false;
        }
    }

    public boolean isWaiting() {
        // Only the exact Waiting status qualifies. The null check keeps this false after reset.
        return null != gameStatus && gameStatus == RoundState.Waiting;
    }

    public boolean isReplenishment() {
        return roomState == MachineState.Replenishment;
    }

    public boolean isPlayer() {
        return isPlayer;
    }

    private int nextSequence() {
        return sequence.incrementAndGet();
    }

    private int currentSequence() {
        return sequence.get();
    }

    private boolean shouldUseHttp() {
        // HTTP is used when the config disables the game socket or when the operate connection is
        // down.
        return AppConfigCache.getInstance().isGameSocketDisabled() || !SocketManager.isOperateConnected();
    }

    /**
     * 长按开始 roker + 长按过程 roker.
     */
    public void sendClick(DirectionType directionType) {
        // Both branches advance the sequence, since buildPressPacket also calls nextSequence. The
        // HTTP branch sends the direction's proto number minus 1; for example, proto number 3 is
        // sent as 2.
        if (shouldUseHttp()) {
            GameApi.rockerStart(getRoomId(), getOrderId(), nextSequence(), directionType.getNumber() - 1, new HttpCallback<Object>() {
                @Override public void onSuccess(Object o) {
                }
            });
        } else {
            SocketManager.sendOperate(buildPressPacket(directionType, getOrderId()));
        }
    }

    /**
     * 长按结束 roker + 释放按键 release.
     */
    public void sendRelease(DirectionType directionType) {
        if (shouldUseHttp()) {
            // currentSequence pairs this stop with the preceding start, matching the socket
            // branch's release packet.
            GameApi.rockerStop(getRoomId(), getOrderId(), currentSequence(), directionType.getNumber() - 1, new HttpCallback<Object>() {
                @Override public void onSuccess(Object o) {
                }
            });
        } else {
            SocketManager.sendOperate(buildReleasePacket(directionType, getOrderId()));
        }
    }

    /**
     * roker 抓取娃娃.
     */
    public void sendCatch() {
        // Both branches advance the sequence. The socket branch sends a CLICK action with the
        // CATCH direction.
        if (shouldUseHttp()) {
            // 抓
            GameApi.rockerClick(getRoomId(), getOrderId(), nextSequence(), 4, 0, new HttpCallback<Object>() {
                @Override public void onSuccess(Object o) { }
            });
        } else {
            SocketManager.sendOperate(buildClickPacket(DirectionType.CATCH, getOrderId()));
        }
    }

    /**
     * roker 结束游戏.
     */
    public void sendOver() {
        // The over packet always goes to the operate socket, even when shouldUseHttp would choose
        // HTTP. The room is then released over HTTP, and its success result is not used further.
        SocketManager.sendOperate(buildClickPacket(DirectionType.OVER, getOrderId()));
        GameApi.release(getRoomId(), new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                onReleased(o);
            }
            public void onReleased(BaseBean resultBean) {
            }
        });
    }

    /**
     * Serializes an Op (action plus direction) into the data field of a Packet stamped with the
     * current time, the next sequence number and the order id as game id. The three builders
     * differ only in the action and in whether the sequence advances.
     */
    private com.google.protobuf.AbstractMessageLite buildClickPacket(DirectionType directionType, String orderId) {
        return Packet.newBuilder()
            .setType(4001)
            .setTs(System.currentTimeMillis())
            .setOp(0)
            .setSeq(nextSequence())
            .setGameId(orderId)
            .setData(Op.newBuilder().setAction(ActionType.CLICK).setDirection(directionType).build().toByteString())
            .build();
    }

    /**
     * Press packets take a fresh sequence number, like clicks.
     */
    private com.google.protobuf.AbstractMessageLite buildPressPacket(DirectionType directionType, String orderId) {
        return Packet.newBuilder()
            .setType(4001)
            .setTs(System.currentTimeMillis())
            .setOp(0)
            .setSeq(nextSequence())
            .setGameId(orderId)
            .setData(Op.newBuilder().setAction(ActionType.PRESS).setDirection(directionType).build().toByteString())
            .build();
    }

    /**
     * Release packets do not advance the counter, so a press at seq 5 is followed by a release at
     * seq 5.
     */
    private com.google.protobuf.AbstractMessageLite buildReleasePacket(DirectionType directionType, String orderId) {
        return Packet.newBuilder()
            .setType(4001)
            .setTs(System.currentTimeMillis())
            .setOp(0)
            .setSeq(currentSequence())
            .setGameId(orderId)
            .setData(Op.newBuilder().setAction(ActionType.RELEASE).setDirection(directionType).build().toByteString())
            .build();
    }

    /** 游戏开始 */
    public void onGameStart(GameStartBean gameStartBean) {
        // The state is set before listeners run, so they read the new round through the getters.
        // Resetting the sequence to 0 makes the round's first control carry seq 1. Clearing
        // clawResult drops the previous round's outcome.
        gameStatus = RoundState.Playing;
        this.gameStartBean = gameStartBean;
        isPlayer = true;
        clawResult = null;
        sequence.set(0);
        Logger.log((Object) ("gameStart : isPlayer:" + isPlayer + "  gameStatus:" + gameStatus));
        for (GameStateListener listener : gameStateListeners) {
            listener.onGameStatusChanged(gameStatus);
        }
    }

    /** 等待抓取结果 */
    public void onWaitResult() {
        // The guard makes repeated calls notify listeners once per transition into Waiting.
        if (gameStatus != RoundState.Waiting) {
            gameStatus = RoundState.Waiting;
            isPlayer = true;
            Logger.log((Object) ("waitResult : isPlayer:" + isPlayer + "  gameStatus:" + gameStatus));
            for (GameStateListener listener : gameStateListeners) {
                listener.onGameStatusChanged(gameStatus);
            }
        }
    }

    /** 抓取结束：进入抓取结果确认  */
    public void onConfirmGame() {
        Logger.log((Object) ("confirmGame : isPlayer:" + isPlayer + "  gameStatus:" + gameStatus));
        // Like onWaitResult, this notifies only on the first transition into Confirm.
        if (gameStatus != RoundState.Confirm) {
            gameStatus = RoundState.Confirm;
            isPlayer = true;
            for (GameStateListener listener : gameStateListeners) {
                listener.onGameStatusChanged(gameStatus);
            }
        }
    }

    /** 结束游戏:返回空闲  */
    public void onEndGame() {
        Logger.log((Object) ("endGame : isPlayer:" + isPlayer + "  gameStatus:" + gameStatus));
        // Besides marking the round Over, this puts the machine state back to Idle and clears
        // isPlayer. Afterwards the queries use the spectator branches and onRoomData processes
        // broadcasts again.
        if (gameStatus != RoundState.Over) {
            gameStatus = RoundState.Over;
            roomState = MachineState.Idle;
            isPlayer = false;
            for (GameStateListener listener : gameStateListeners) {
                listener.onGameStatusChanged(gameStatus);
            }
        }
    }


    /**
     * Handles room broadcasts for spectators only. Messages for another room id, and all messages
     * while the local user is playing, are dropped.
     */
    @Subscribe
    public void onRoomData(RoomData roomData) {
        Logger.log((Object) ("onMessage:" + roomData));
        if (roomData.getRid() != getRoomId() || isPlayer) {
            return; // not this room
        }

        // The old state is captured before the field is overwritten so a change can be detected
        // below.
        MachineState oldState = roomState;
        MachineState newState = MachineState.fromCode(roomData.getState());
        roomId = roomData.getRid();

        // Requires a Room set by updateRoom, because it is dereferenced here. The write goes into
        // the shared Room object, so getRoom reflects it.
        room.state = roomData.getState();
        // Only state codes above 2 carry the playing user, stream and props, so only those replace
        // them on the room.
        if (roomData.getState() > 2) {
            // update stream player
            room.streamPlayer = roomData.getStreamPlayer();
            room.user = UserConverter.fromProto(roomData.getUser());
            handleProps(roomData.getProp());
        }
        // roomState is updated before the early return below, so queries see the new state even
        // when listeners are not told.
        roomState = newState;
        // When the broadcast names the session user, this returns without notifying listeners.
        if (roomData.getState() > 2 && roomData.getUser() != null && roomData.getUser().getUid() == UserSession.getUid()) {
            return;
        }
        // Listeners hear only real state changes: every listener gets onRoomChanged first, then
        // every listener gets onRoomStateChanged.
        if (oldState != newState) {
            for (GameStateListener listener : gameStateListeners) {
                listener.onRoomChanged(room);
            }
            for (GameStateListener listener : gameStateListeners) {
                listener.onRoomStateChanged(roomState);
            }
        }
    }

    /**
     * Drops a null prop, empty content and type 2. Otherwise it parses the JSON content into a
     * PropInfoBean, copies the proto type and the room's prize level into it, and passes it to
     * every prop listener. Reading room.wawa requires both to be non-null.
     */
    private void handleProps(Props props) {
        if (null == props) {
            return;
        }
        if (TextUtils.isEmpty(props.getContent())) {
            return;
        }

        // 过滤掉不需要处理的类型
        if (props.getType() == 2) {
            return;
        }

        PropInfoBean propInfo = JsonUtils.fromJson(props.getContent(), PropInfoBean.class);
        if (propInfo != null) {
            propInfo.type = props.getType();
            propInfo.roomLevel = room.wawa.level;
            for (PropListener listener : propListeners) {
                listener.onPropReceived(propInfo);
            }
        }
    }

    /**
     * The result is stored for getClawResult in every case. Only spectators get a Result state
     * notification; a player's listeners are not notified here.
     */
    @Subscribe
    public void onClawResult(ClawResult clawResult) {
        Logger.log((Object) ("onMessage:" + clawResult));
        this.clawResult = clawResult;
        if (!getInstance().isPlayer()) {
            for (GameStateListener listener : gameStateListeners) {
                listener.onRoomStateChanged(MachineState.Result);
            }
        }
    }

    public ClawResult getClawResult() {
        return clawResult;
    }

    /**
     * Unsubscribing first keeps repeated calls from subscribing twice. The subscription is keyed
     * by getRoomId, so call this after the room or room id is known. The operate mode set here is
     * the one reset replaces.
     */
    public void register() {
        ConnectionManager.unsubscribe(this);
        ConnectionManager.subscribeWithOwnerId(this, getRoomId());
        SocketManager.setOperateMode(3000);
    }

    /**
     * The listener lists are static and left untouched. Status fields become null rather than
     * Idle, so the queries must cope with null until new room data arrives.
     */
    public void reset() {
        this.isPlayer = false;
        this.room = null;
        this.roomId = 0;

        this.gameStatus = null;
        this.roomState = null;
        this.gameStartBean = null;
        this.clawResult = null;
        this.readyState = ReadyState.Unready;

        ConnectionManager.unsubscribe(this);
        SocketManager.setOperateMode(15000);
    }

    /** 游戏事件监听  */
    public interface GameStateListener {

        /**
         * Called from updateRoom for every non-null room, and from onRoomData on a state change.
         */
        void onRoomChanged(Room room);

        /**
         * Called from onRoomData on a state change, and with Result from onClawResult for
         * spectators.
         */
        void onRoomStateChanged(MachineState state);

        /**
         * Called by the four round-lifecycle transitions after the status is set.
         */
        void onGameStatusChanged(RoundState status);
    }

    /**
     * Listeners are static, so they stay registered across reset until removed or cleared.
     */
    public static void addListener(GameStateListener listener) {
        if (gameStateListeners != null) {
            gameStateListeners.add(listener);
        }
    }

    public static void removeListener(GameStateListener listener) {
        if (gameStateListeners != null) {
            gameStateListeners.remove(listener);
        }
    }

    /**
     * The isAdd flag selects between adding and removing the same listener.
     */
    public static void addPropListener(PropListener listener, boolean isAdd) {
        if (isAdd) {
            propListeners.add(listener);
        } else {
            propListeners.remove(listener);
        }
    }

    /**
     * Only game-state listeners are cleared and the list is replaced with a new instance. Prop
     * listeners stay registered.
     */
    public static void clearListeners() {
        if (gameStateListeners != null) {
            gameStateListeners.clear();
            gameStateListeners = new CopyOnWriteArrayList<>();
        }
    }

    public interface PropListener {
        /**
         * Receives each parsed prop from handleProps, already carrying its type and room level.
         */
        void onPropReceived(PropInfoBean propInfo);
    }
}
