// 游戏服务器的替身：聊天网关与游戏网关（TCP），用应用 socket 层的分帧和 claw/proto/gateway 的 protobuf 消息。
package server;

import com.google.protobuf.MessageLite;
import com.quarorel.claw.proto.gateway.GameClass;
import com.quarorel.claw.proto.gateway.Msg;
import com.quarorel.claw.proto.gateway.PacketClass;

import java.net.InetSocketAddress;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.zip.CRC32;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;

/**
 * 聊天网关：帧为大端 [长度][序号][服务号][CRC32] + 内容，服务号是服务名的 CRC32，心跳是服务号 0 的空帧。
 * 游戏网关：帧为小端 [长度] + Packet（1001 心跳，2001/2101 登录，4001 操作）。
 * 内容不加密（本地替身，应用侧的加密由替身原样透传）。
 */
class Gateway implements Store.Listener {
    /** 一条聊天连接：登录的用户（游客为 null）、所在房间、订阅状态的房间 */
    static class Session {
        Map<String, Object> user;
        volatile int roomId;
        final Set<Integer> subs = ConcurrentHashMap.newKeySet();
    }

    private static final int LOGIN_REQ = id("Gateway.Login.Req"), ROOM_JOIN_REQ = id("Gateway.RoomJoin.Req"),
            ROOM_JOIN_UP = id("Gateway.RoomJoin.Up"), ROOM_LEAVE = id("Gateway.RoomLeave.Up"),
            CHAT_UP = id("Gateway.Chat.Up"), ROOM_SUB = id("Push.Room.Sub");

    private final Store store;
    private final EventLoopGroup group = new NioEventLoopGroup(2);
    private final Map<Channel, Session> sessions = new ConcurrentHashMap<>();
    private final Map<Channel, Integer> players = new ConcurrentHashMap<>();   // 游戏连接的 uid
    private int sequence;
    int chatPort, gamePort;

    Gateway(Store store) {
        this.store = store;
        store.listener = this;
    }

    static int id(String service) {
        CRC32 crc = new CRC32();
        crc.update(service.getBytes());
        return (int) crc.getValue();
    }

    void start(int chatPort, int gamePort) throws InterruptedException {
        this.chatPort = bind(chatPort, ByteOrder.BIG_ENDIAN, () -> new SimpleChannelInboundHandler<ByteBuf>() {
            @Override
            public void channelActive(ChannelHandlerContext ctx) {
                sessions.put(ctx.channel(), new Session());
            }

            @Override
            public void channelInactive(ChannelHandlerContext ctx) {
                Session session = sessions.remove(ctx.channel());
                if (session != null && session.roomId != 0) {
                    roomUpdate(session.roomId);
                }
            }

            @Override
            protected void channelRead0(ChannelHandlerContext ctx, ByteBuf frame) throws Exception {
                frame.skipBytes(8);
                int service = frame.readInt();
                frame.skipBytes(4);
                byte[] body = new byte[frame.readableBytes()];
                frame.readBytes(body);
                onChat(ctx.channel(), sessions.get(ctx.channel()), service, body);
            }
        });
        this.gamePort = bind(gamePort, ByteOrder.LITTLE_ENDIAN, () -> new SimpleChannelInboundHandler<ByteBuf>() {
            @Override
            public void channelInactive(ChannelHandlerContext ctx) {
                players.remove(ctx.channel());
            }

            @Override
            protected void channelRead0(ChannelHandlerContext ctx, ByteBuf frame) throws Exception {
                frame.skipBytes(4);
                byte[] body = new byte[frame.readableBytes()];
                frame.readBytes(body);
                onPacket(ctx.channel(), PacketClass.Packet.parseFrom(body));
            }
        });
    }

    /** 每条连接一个新的 handler */
    private int bind(int port, ByteOrder order, Supplier<ChannelHandler> handler) throws InterruptedException {
        Channel channel = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<Channel>() {
                    @Override
                    protected void initChannel(Channel ch) {
                        ch.pipeline().addLast(new LengthFieldBasedFrameDecoder(order, 1024000, 0, 4, 0, 0, true), handler.get());
                    }
                }).childOption(ChannelOption.TCP_NODELAY, true)
                .bind("127.0.0.1", port).sync().channel();
        return ((InetSocketAddress) channel.localAddress()).getPort();
    }

    void stop() {
        group.shutdownGracefully(0, 1, TimeUnit.SECONDS).syncUninterruptibly();
    }

    // ------------------------------------------------------------------ 聊天网关

    private void onChat(Channel ch, Session session, int service, byte[] body) throws Exception {
        if (service == 0) {
            ch.writeAndFlush(ch.alloc().buffer(16).writeInt(12).writeZero(12));
        } else if (service == LOGIN_REQ) {
            Msg.LoginReq req = Msg.LoginReq.parseFrom(body);
            Map<String, Object> user = login(req.getUid(), req.getPwd());
            session.user = user;
            send(ch, "Gateway.Login.Resp", Msg.LoginResp.newBuilder().setCode(req.getUid() == 0 || user != null ? 0 : 1).build());
        } else if (service == ROOM_JOIN_REQ || service == ROOM_JOIN_UP) {
            int roomId = service == ROOM_JOIN_REQ ? Msg.RoomJoinReq.parseFrom(body).getRoomId() : Msg.RoomJoinUp.parseFrom(body).getRoomId();
            if (!store.rooms.containsKey(roomId)) {
                return;
            }
            session.roomId = roomId;
            send(ch, "Gateway.RoomJoin.Resp", Msg.RoomJoinResp.newBuilder().setExt(Msg.RoomJoinRespExt.newBuilder()
                    .setLiveData(liveData(roomId)).build().toByteString()).build());
            synchronized (store) {
                send(ch, "Gateway.RoomData.Notify", roomData(store.rooms.get(roomId), store.games.get(roomId)));
            }
            if (session.user != null) {
                Msg.RoomJoinNotify notify = Msg.RoomJoinNotify.newBuilder().setUser(user(session.user)).build();
                for (Map.Entry<Channel, Session> e : sessions.entrySet()) {
                    if (e.getValue().roomId == roomId && e.getKey() != ch) {
                        send(e.getKey(), "Gateway.RoomJoin.Notify", notify);
                    }
                }
            }
            roomUpdate(roomId);
        } else if (service == ROOM_LEAVE) {
            int roomId = session.roomId;
            session.roomId = 0;
            if (roomId != 0) {
                roomUpdate(roomId);
            }
        } else if (service == CHAT_UP) {
            Msg.ChatUp chat = Msg.ChatUp.parseFrom(body);
            if (session.user == null || session.roomId == 0 || chat.getContent().trim().isEmpty()) {
                return;
            }
            toRoom(session.roomId, "Gateway.Chat.Notify", Msg.ChatNotify.newBuilder().setType(chat.getType())
                    .setContent(chat.getContent()).setRoomId(session.roomId).setUser(user(session.user)).build());
        } else if (service == ROOM_SUB) {
            session.subs.clear();
            for (Msg.RoomSubInfo info : Msg.PushRoomSub.parseFrom(body).getRoomsList()) {
                Map<String, Object> room = store.rooms.get(info.getRoomId());
                if (room == null) {
                    continue;
                }
                session.subs.add(info.getRoomId());
                if (Store.num(room.get("stateVer")) != info.getStateVer()) {
                    send(ch, "Push.RoomState.Notify", roomState(room));
                }
            }
        }
    }

    /** uid 与会话号对上才是这个用户 */
    private Map<String, Object> login(int uid, String pwd) {
        return uid == 0 ? null : store.session(String.valueOf(uid), pwd);
    }

    private void send(Channel ch, String service, MessageLite msg) {
        byte[] body = msg.toByteArray();
        CRC32 crc = new CRC32();
        crc.update(body);
        ByteBuf buf = ch.alloc().buffer(16 + body.length);
        synchronized (this) {
            buf.writeInt(12 + body.length).writeInt(sequence++).writeInt(id(service)).writeInt((int) crc.getValue()).writeBytes(body);
        }
        ch.writeAndFlush(buf);
    }

    private void toRoom(int roomId, String service, MessageLite msg) {
        for (Map.Entry<Channel, Session> e : sessions.entrySet()) {
            if (e.getValue().roomId == roomId) {
                send(e.getKey(), service, msg);
            }
        }
    }

    private Msg.LiveData liveData(int roomId) {
        int online = 0;
        for (Session session : sessions.values()) {
            online += session.roomId == roomId ? 1 : 0;
        }
        return Msg.LiveData.newBuilder().setOnline(online).build();
    }

    /** 房间里登录了的用户 */
    List<Object> members(Object roomId) {
        List<Object> list = new ArrayList<>();
        for (Session session : sessions.values()) {
            if (session.user != null && roomId.equals(session.roomId)) {
                list.add(Store.brief(session.user));
            }
        }
        return list;
    }

    private void roomUpdate(int roomId) {
        toRoom(roomId, "Gateway.RoomUpdate.Notify", Msg.RoomUpdateNotify.newBuilder().setLiveData(liveData(roomId)).build());
    }

    private static Msg.User user(Map<String, Object> user) {
        return Msg.User.newBuilder().setUid(Store.num(user.get("uid"))).setNickname(String.valueOf(user.get("nickname")))
                .setPortrait(String.valueOf(user.get("portrait"))).setExp(((Number) user.get("exp")).longValue()).build();
    }

    private static Msg.RoomData roomData(Map<String, Object> room, Store.Game game) {
        Msg.RoomData.Builder data = Msg.RoomData.newBuilder().setRid(Store.num(room.get("id"))).setState(Store.num(room.get("state")));
        if (game != null) {
            data.setUser(user(game.user)).setStreamPlayer(String.valueOf(room.get("streamPlayer")));
        }
        return data.build();
    }

    private static Msg.RoomStateNotify roomState(Map<String, Object> room) {
        return Msg.RoomStateNotify.newBuilder().setRoomId(Store.num(room.get("id"))).setState(Store.num(room.get("state")))
                .setStateVer(Store.num(room.get("stateVer"))).build();
    }

    @Override
    public void onRoomState(Map<String, Object> room, Store.Game game) {
        int roomId = Store.num(room.get("id"));
        toRoom(roomId, "Gateway.RoomData.Notify", roomData(room, game));
        Msg.RoomStateNotify notify = roomState(room);
        for (Map.Entry<Channel, Session> e : sessions.entrySet()) {
            if (e.getValue().subs.contains(roomId)) {
                send(e.getKey(), "Push.RoomState.Notify", notify);
            }
        }
    }

    /** 结果发给房间里的人和玩家本人 */
    @Override
    public void onResult(Store.Game game, boolean success) {
        Map<String, Object> wawa = (Map<String, Object>) game.room.get("wawa");
        Msg.ClawResult result = Msg.ClawResult.newBuilder().setStatus(success ? 2 : 1).setWawa(Msg.Wawa.newBuilder()
                .setName(String.valueOf(wawa.get("name"))).setLevel(Store.num(wawa.get("level")))
                .setPic(String.valueOf(wawa.get("pic")))).build();
        Set<Channel> to = new LinkedHashSet<>();
        for (Map.Entry<Channel, Session> e : sessions.entrySet()) {
            Session s = e.getValue();
            if (s.roomId == Store.num(game.room.get("id")) || s.user == game.user) {
                to.add(e.getKey());
            }
        }
        for (Channel ch : to) {
            send(ch, "Gateway.ClawResult.Notify", result);
        }
        if (success) {
            // 抓中播报（类型 1，点它可进 rid 房间）发给所有聊天连接，首页跑马灯收它
            Msg.GrantNotify grant = Msg.GrantNotify.newBuilder().setType(1).setAction(1).setRid(Store.num(game.room.get("id")))
                    .addExt(Msg.Ext.newBuilder().setTxt(String.valueOf(game.user.get("nickname"))).setUser(user(game.user)))
                    .addExt(Msg.Ext.newBuilder().setTxt(" 抓中了 " + wawa.get("name"))).setWawa(result.getWawa()).build();
            for (Channel ch : sessions.keySet()) {
                send(ch, "Gateway.Grant.Notify", grant);
            }
        }
    }

    // ------------------------------------------------------------------ 游戏网关

    private void onPacket(Channel ch, PacketClass.Packet packet) throws Exception {
        switch (packet.getType()) {
            case 1001:
                sendPacket(ch, PacketClass.Packet.newBuilder().setType(1001).setTs(System.currentTimeMillis()).build());
                break;
            case 2001: {
                PacketClass.LoginReq req = PacketClass.LoginReq.parseFrom(packet.getData());
                Map<String, Object> user = login(req.getUid(), req.getPwd());
                if (user != null) {
                    players.put(ch, req.getUid());
                }
                sendPacket(ch, PacketClass.Packet.newBuilder().setType(2101).setTs(System.currentTimeMillis())
                        .setData(PacketClass.LoginResp.newBuilder().setCode(req.getUid() == 0 || user != null ? 0 : 1).build().toByteString()).build());
                break;
            }
            case 4001: {
                Integer uid = players.get(ch);
                Store.Game game = uid == null ? null : store.gameByOrder(uid, packet.getGameId());
                if (game == null) {
                    return;
                }
                GameClass.Op op = GameClass.Op.parseFrom(packet.getData());
                if (op.getDirection() == GameClass.DirectionType.CATCH) {
                    store.claw(game);
                } else if (op.getDirection() == GameClass.DirectionType.OVER) {
                    release(game);
                }
                break;
            }
            default:
                break;
        }
    }

    /** 玩家放弃：还没下抓就结束，下抓后等结果 */
    void release(Store.Game game) {
        synchronized (store) {
            if (Store.num(game.room.get("state")) != Store.CLAW) {
                store.end(game);
            }
        }
    }

    private static void sendPacket(Channel ch, PacketClass.Packet packet) {
        byte[] body = packet.toByteArray();
        ch.writeAndFlush(ch.alloc().buffer(4 + body.length).writeIntLE(body.length).writeBytes(body));
    }
}
