/*
 * Builds and holds the app's two socket connections: DANMU for chat using LoginCodec, and OPERATE
 * for game control using PacketCodec. Static helpers look a connection up by name and act on it.
 * init must run first: it registers the protocol codecs, initializes ConnectionManager, creates
 * both connections with host lists from AppConfigCache, and stores them in a shared static map.
 * Each helper checks for a missing connection, so calls made before init return false, return
 * LinkLevel.High or do nothing, without throwing.
 */
package com.quarorel.claw.net;

import android.app.Application;

import com.braberex.socket.connection.Connection;
import com.braberex.socket.connection.ConnectionConfig;
import com.braberex.socket.connection.ConnectionManager;
import com.braberex.socket.connection.Host;
import com.braberex.socket.connection.LevelListener;
import com.braberex.socket.connection.LinkCallback;
import com.braberex.socket.connection.LinkLevel;
import com.quarorel.claw.bean.ImmutableInt;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigCache;
import com.quararen.util.ApplicationHolder;
import com.quararen.util.ChannelUtil;
import com.quararen.util.DeviceUtils;
import com.quararen.util.JsonUtils;
import com.quararen.util.Logger;
import com.quararen.util.NetworkUtils;
import com.quararen.util.AppConfig.DebugConfig;
import com.gallania.base.event.EventBusHolder;
import com.gallania.base.g.event.LinkSocketConnectEvent;
import com.gallania.base.g.event.LinkSocketDisconnectEvent;

import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * this will also:
 * - register socket listener
 * - subscribe socket message head event
 */
public class SocketManager {

    /// socket channels
    public static final String CHANNEL_DANMU = "DANMU";
    public static final String CHANNEL_OPERATE = "OPERATE";

    /**
     * Keyed by channel name. putSocket replaces any earlier connection stored under the same name,
     * and getSocket returns null for a name never stored.
     */
    private static Map<String, Connection> sockets = new HashMap<>();

    public static void putSocket(String name, Connection socket) {
        sockets.put(name, socket);
    }

    public static Connection getSocket(String name) {
        return sockets.get(name);
    }

    /**
     * 初始化聊天和游戏两个连接
     */
    public static void init(Application app) {
        // 注册封包解包实现
        GatewayProtocol.registerParsers();

        // registerParsers has already run by this point, ahead of both codec constructors. The
        // manager is then initialized, set to debug per DebugConfig.ENABLED, and subscribed to the
        // application.
        ConnectionManager conMgr = ConnectionManager.getInstance();
        conMgr.init(app);
        ConnectionManager.setDebug(DebugConfig.ENABLED);
        ConnectionManager.subscribe(app);

        // Both codecs receive the same device id and channel, which end up in their login
        // requests.
        final String deviceId = DeviceUtils.getDeviceId();
        final String channel = ChannelUtil.getChannel();

        /////////////////////////////////////////////////// 聊天管道
        List<Host> danmuHosts = AppConfigCache.getInstance().getGoGatewayList();
        // Chat connection: big-endian to match LoginCodec's header, with hosts from
        // getGoGatewayList.
        Connection danmuCon = conMgr.createConnection(new ConnectionConfig()
                .setName(CHANNEL_DANMU)
                .setByteOrder(ByteOrder.BIG_ENDIAN)
                .setHosts(danmuHosts)
                .setProtocol(new LoginCodec(deviceId, channel)))
                .setListener(new LinkCallback() {
                    // The connect and error callbacks only send tracking events with the current
                    // uid, host and network state; they neither retry nor touch the map.
                    @Override
                    public void onConnect(Connection conn) {
                        // 登录 追踪
                        new LinkSocketConnectEvent()
                                .setUid(UserSession.getUid())
                                .setHost(conn.getHost().toString())
                                .setNetType(NetworkUtils.getNetworkTypeName(ApplicationHolder.getApplication()))
                                .trackEvent();
                    }

                    @Override
                    public void onError(Connection conn, int err, String msg) {
                        // 登录失败 追踪
                        new LinkSocketDisconnectEvent()
                                .setUid(UserSession.getUid())
                                .setHost(conn.getHost().toString())
                                .setNetEnable(NetworkUtils.isNetworkAvailable(ApplicationHolder.getApplication()))
                                .setNetType(NetworkUtils.getNetworkTypeName(ApplicationHolder.getApplication()))
                                .setReason("err:" + err
                                        + "  msg:" + msg)
                                .trackEvent();
                    }

                    // Only the chat connection reports disconnects, posting the cause code wrapped
                    // in ImmutableInt on the event bus; the game connection's onDisconnect is
                    // empty.
                    @Override
                    public void onDisconnect(Connection conn, int cause) {
                        // 发送通知
                        EventBusHolder.getBus().post(new ImmutableInt(cause));
                    }
                });

        putSocket(CHANNEL_DANMU, danmuCon);

        /////////////////////////////////////////////////// 游戏管道
        List<Host> operateHosts = AppConfigCache.getInstance().getGoIotList();
        // Logs the game host list as JSON before the connection is built.
        Logger.debug("SocketHelper." + CHANNEL_OPERATE + ":" + JsonUtils.toJson(operateHosts));
        // Game connection: little-endian to match PacketCodec's length prefix, with hosts from
        // getGoIotList.
        Connection operateCon = conMgr.createConnection(new ConnectionConfig()
                .setName(CHANNEL_OPERATE)
                .setByteOrder(ByteOrder.LITTLE_ENDIAN)
                .setHosts(operateHosts)
                .setProtocol(new PacketCodec(deviceId, channel)))
                .setListener(new LinkCallback() {
                    @Override
                    public void onConnect(Connection conn) {
                        new LinkSocketConnectEvent()
                                .setUid(UserSession.getUid())
                                .setHost(conn.getHost().toString())
                                .setNetType(NetworkUtils.getNetworkTypeName(ApplicationHolder.getApplication()))
                                .trackEvent();
                    }

                    @Override
                    public void onError(Connection conn, int err, String msg) {
                        new LinkSocketDisconnectEvent()
                                .setUid(UserSession.getUid())
                                .setHost(conn.getHost().toString())
                                .setNetEnable(NetworkUtils.isNetworkAvailable(ApplicationHolder.getApplication()))
                                .setNetType(NetworkUtils.getNetworkTypeName(ApplicationHolder.getApplication()))
                                .setReason("err:" + err
                                        + "  msg:" + msg)
                                .trackEvent();

                    }

                    @Override
                    public void onDisconnect(Connection conn, int cause) {
                    }
                });

        putSocket(CHANNEL_OPERATE, operateCon);
    }

    /**
     * Returns false until init has stored the connection; after that it reports the connection's
     * isConnecting state.
     */
    public static boolean isOperateConnected() {
        Connection socket = getSocket(CHANNEL_OPERATE);
        if (socket != null) {
            // 已登录的连接才算连上，否则走 HTTP
            return socket.isConnecting();
        } else {
            return false;
        }
    }

    /**
     * Both send helpers return false when init has not stored the channel; otherwise they return
     * whatever sendObject reports.
     */
    public static boolean sendDanmu(com.google.protobuf.AbstractMessageLite msg) {
        Connection danmu = getSocket(CHANNEL_DANMU);
        if (danmu != null) {
            return danmu.sendObject(msg);
        }
        return false;
    }

    public static boolean sendOperate(com.google.protobuf.AbstractMessageLite msg) {
        Connection operate = getSocket(CHANNEL_OPERATE);
        if (operate != null) {
            return operate.sendObject(msg);
        }
        return false;
    }

    /**
     * The mode value goes straight to setHeartbeatInterval; without a game connection the call is
     * ignored.
     */
    public static void setOperateMode(int mode) {
        Connection operate = getSocket(CHANNEL_OPERATE);
        if (operate != null) {
            operate.setHeartbeatInterval(mode);
        }
    }

    /**
     * An unknown or not-yet-created channel reports LinkLevel.High, not null.
     */
    public static LinkLevel getPriority(String channel) {
        Connection socket = getSocket(channel);
        if (socket != null) {
            return socket.getLevel();
        }
        return LinkLevel.High;
    }

    /**
     * 设置连接弱网判定
     */
    public static void configure(String channel, LevelListener listener, boolean isInGame) {
        // Hands the listener and in-game flag to the named connection's level detection; an
        // unknown channel is ignored.
        Connection socket = getSocket(channel);
        if (socket != null) {
            socket.setLevelListener(listener, isInGame);
        }
    }



}
