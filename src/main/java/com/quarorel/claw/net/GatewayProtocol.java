/*
 * Holds the gateway protocol constants, registers named messages with ConnectionManager, and signs
 * the login vk field. registerParsers binds each dotted wire name either to a protobuf parseFrom
 * for incoming data or to toByteArray for an outgoing message class. That binding is what lets the
 * two channel codecs and their connections move between names, classes and bytes. buildSign,
 * called by LoginCodec, returns the hex text of what AfdSocket.markSynced gives back for a
 * string's UTF-8 bytes. Everything is static, and the private constructor blocks instances.
 */
package com.quarorel.claw.net;

import com.braberex.socket.AfdSocket;
import com.braberex.socket.connection.ConnectionManager;
import com.quarorel.claw.proto.gateway.Msg;
import com.quarorel.claw.proto.gateway.PacketClass;
import com.quarorel.claw.proto.gateway.PinballClass;
import com.quararen.util.ApplicationHolder;
import com.quararen.util.HexUtils;

import java.nio.charset.Charset;

/**
 * Gateway协议常量, 协议注册和登录签名
 */
public class GatewayProtocol {

    /// 常量定义

    // 房间状态,0空闲，1游戏中
    public static final int ROOM_STATE_IDLE = 0;
    public static final int ROOM_STATE_PLAYING = 1;

    // ack通知
    public static final int PACKET_TYPE_ACK = 1001;

    /**
     * 封包级别
     */
    public static final int LEVEL_NORMAL = 1;
    public static final int LEVEL_HIGH = 2;

    /////////////////////////////////////////////// Errors

    /**
     * 封禁状态的错误码内部维护
     */
    public enum ForbiddenType {
        FORBIDDEN(-1),
        FORBIDDEN_PERIOD(-2), // 时间封禁
        FORBIDDEN_FOREVER(-3), // 永久封禁
        FORBIDDEN_BY_POLICE(-4); // 民警封禁

        /**
         * Negative code of each constant; only isForbiddenCode reads it.
         */
        private int code;

        ForbiddenType(int c) {
            code = c;
        }

        /**
         * Scans all four constants in turn, so only -1 to -4 return true. For example, -3 stops at
         * FORBIDDEN_FOREVER, while 0 or any positive code walks all four and returns false.
         */
        public static boolean isForbiddenCode(int c) {
            for (ForbiddenType value : values()) {
                if (value.code == c) {
                    return true;
                }
            }
            return false;
        }
    }

    public static final int CODE_FORBIDDEN_RANGE_START = 140;
    public static final int CODE_FORBIDDEN_RANGE_END = 141;


    /////////////////////////////////////////////// Socket Login State

    /**
     * 登录在线状态，在线，离线
     */
    public static final int STATE_ONLINE = 1;
    public static final int STATE_OFFLINE = 2;

    /////////////////////////////////////////////// ChatNotify Type

    /**
     * 消息发布类型
     */
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTI = 2;
    public static final int TYPE_GROUP = 3;
    public static final int TYPE_BROADCAST = 4;

    /**
     * 协议基础模式类型
     */
    public static final int MODE_DEFAULT = 1;
    public static final int MODE_EXTENDED = 2;

    private GatewayProtocol() {

    }

    /**
     * SocketManager.init calls this first, before it constructs the codecs and connections.
     * Decoders are keyed by wire name and given the generated message's parseFrom. Encoders are
     * keyed by wire name plus message class and serialise with toByteArray. One name may sit in
     * both tables, as Gateway.Game.Packet does.
     */
    public static void registerParsers() {
        // 注册 Socket 解包

        /// Login Start
        // 登录
        ConnectionManager.registerDecoder("Gateway.Login.Resp", Msg.LoginResp::parseFrom);

        /// Lobby Start
        // 聊天
        ConnectionManager.registerDecoder("Gateway.Chat.Notify", Msg.ChatNotify::parseFrom);
        // 进入房间
        ConnectionManager.registerDecoder("Gateway.RoomJoin.Resp", Msg.RoomJoinResp::parseFrom);
        // 房间数据
        ConnectionManager.registerDecoder("Gateway.RoomData.Notify", Msg.RoomData::parseFrom);
        // 抓取结果
        ConnectionManager.registerDecoder("Gateway.ClawResult.Notify", Msg.ClawResult::parseFrom);
        // 房间更新, 全局通知
        ConnectionManager.registerDecoder("Gateway.RoomUpdate.Notify", Msg.RoomUpdateNotify::parseFrom);
        ConnectionManager.registerDecoder("Gateway.Global.Notify", Msg.GlobalNotify::parseFrom);
        // 授权
        ConnectionManager.registerDecoder("Gateway.Grant.Notify", Msg.GrantNotify::parseFrom);
        // 房间中别的用户进出room
        ConnectionManager.registerDecoder("Gateway.RoomJoin.Notify", Msg.RoomJoinNotify::parseFrom);
        // 视角切换
        ConnectionManager.registerDecoder("Gateway.View.Change", Msg.ViewChange::parseFrom);
        // 开箱通知
        ConnectionManager.registerDecoder("Gateway.OpenBox.Notify", Msg.OpenBoxNotify::parseFrom);
        // 开箱信息
        ConnectionManager.registerDecoder("Gateway.OpenBox.Info", Msg.OpenBoxInfo::parseFrom);
        // 房间状态通知
        ConnectionManager.registerDecoder("Push.RoomState.Notify", Msg.RoomStateNotify::parseFrom);
        /// Lobby End

        /// Activity Start
        // HideRoom
        ConnectionManager.registerDecoder("Gateway.HideRoom.Join", Msg.HideRoomJoin::parseFrom);
        // The hide-room pushes map to five distinct message types; Gateway.HideRoom.Time decodes
        // as HideRoomTimeOut.
        ConnectionManager.registerDecoder("Gateway.HideRoom.Game", Msg.HideRoomGame::parseFrom);
        ConnectionManager.registerDecoder("Gateway.HideRoom.Result", Msg.HideRoomResult::parseFrom);
        ConnectionManager.registerDecoder("Gateway.HideRoom.Time", Msg.HideRoomTimeOut::parseFrom);
        ConnectionManager.registerDecoder("Gateway.HideRoom.Start", Msg.HideRoomStart::parseFrom);

        // 等级变动推送
        ConnectionManager.registerDecoder("Gateway.UserLevel.Change", Msg.LevelChange::parseFrom);

        // 周末房间
        ConnectionManager.registerDecoder("Gateway.Weekend.WeekRoomNotify", Msg.WeekRoomNotify::parseFrom);

        // 船长
        ConnectionManager.registerDecoder("Gateway.Captain.IndexTips", Msg.CaptainIndexTips::parseFrom);
        /// Activity End

        // 注册 Socket 封包
        ConnectionManager.registerEncoder("Gateway.Login.Req", Msg.LoginReq.class, com.google.protobuf.AbstractMessageLite::toByteArray);
        // Outgoing messages: each registration ties one wire name to one message class, serialised
        // with the standard protobuf toByteArray.
        ConnectionManager.registerEncoder("Gateway.RoomJoin.Req", Msg.RoomJoinReq.class, com.google.protobuf.AbstractMessageLite::toByteArray);
        ConnectionManager.registerEncoder("Gateway.RoomLeave.Up", Msg.RoomLeaveReq.class, com.google.protobuf.AbstractMessageLite::toByteArray);
        ConnectionManager.registerEncoder("Gateway.Chat.Up", Msg.ChatUp.class, com.google.protobuf.AbstractMessageLite::toByteArray);
        ConnectionManager.registerEncoder("Gateway.RoomJoin.Up", Msg.RoomJoinUp.class, com.google.protobuf.AbstractMessageLite::toByteArray);
        ConnectionManager.registerEncoder("Push.Room.Sub", Msg.PushRoomSub.class, com.google.protobuf.AbstractMessageLite::toByteArray);

        // 游戏管道协议
        ConnectionManager.registerDecoder("Gateway.Game.Packet", PacketClass.Packet::parseFrom);
        // PacketCodec hands unpack only the Gateway.Game.Packet id and parses login responses from
        // the packet's data bytes itself. These two decoders are separate registrations under
        // their own names.
        ConnectionManager.registerDecoder("Gateway.Game.LoginResp", PacketClass.LoginResp::parseFrom);
        ConnectionManager.registerDecoder("Gateway.Game.OpAckData", PacketClass.OpAckData::parseFrom);
        // Also registered as an encoder, so the Packet objects PacketCodec builds for login and
        // heartbeat have a matching entry.
        ConnectionManager.registerEncoder("Gateway.Game.Packet", PacketClass.Packet.class, com.google.protobuf.AbstractMessageLite::toByteArray);

        // Pinball
        ConnectionManager.registerDecoder("Gateway.Pinball.Status", PinballClass.PinballStatus::parseFrom);
        ConnectionManager.registerDecoder("Gateway.Pinball.Result", PinballClass.PinballResult::parseFrom);
    }

    /**
     * 登录请求vk字段的签名, 结果为十六进制字符串
     */
    public static String buildSign(String raw) {
        // UTF-8 is fixed so the bytes do not depend on the device's default charset. What gets
        // hex-encoded is the markSynced result, not the raw text. LoginCodec passes uid, rt and
        // productionId concatenated.
        byte[] bytes = raw.getBytes(Charset.forName("utf-8"));
        bytes = AfdSocket.markSynced(ApplicationHolder.getApplication(), bytes);
        return HexUtils.toHex(bytes);
    }

}
