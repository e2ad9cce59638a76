/*
 * Frames the OPERATE game channel as a 4-byte little-endian length followed by the bytes from
 * AfdSocket.sendSynced. On receipt it reverses this with recvSynced and decodes a
 * PacketClass.Packet. parse surfaces only two packet types: type 2101, returned with id -1 and the
 * parsed LoginResp, and type 1001, returned with id 0 and the packet. Every other packet yields
 * null. Heartbeats and login requests go out as Packets of types 1001 and 2001.
 */
package com.quarorel.claw.net;

import com.braberex.socket.AfdSocket;
import com.braberex.socket.connection.ConnectionManager;
import com.braberex.socket.connection.StreamParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.proto.gateway.PacketClass;
import com.quararen.util.Logger;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteOrder;

/**
 * 游戏管道协议: 4字节小端长度 + 内容, 内容为Packet
 */
public class PacketCodec extends StreamParser.AbstractStreamParser {
    /**
     * Resolved once per instance from the wire name that registerParsers binds to
     * Packet::parseFrom.
     */
    private final int packetTypeId = toServiceId("Gateway.Game.Packet");
    private String deviceId = null;
    private String channel = null;

    public PacketCodec(String deviceId, String channel) {
        super();

        this.deviceId = deviceId;
        this.channel = channel;
    }

    @Override
    public ByteBuf pack(int serviceId, byte[] content) {
        // do encrypt
        byte[] encrypted = AfdSocket.sendSynced(ConnectionManager.getContext(), content);
        final int size = Integer.BYTES + content.length;
        final ByteBuf buf = Unpooled.buffer(size).order(ByteOrder.LITTLE_ENDIAN);

        // For example, a 30-byte encrypted payload is written as 1E 00 00 00 followed by those 30
        // bytes.
        buf.writeInt(encrypted.length);
        buf.writeBytes(encrypted);

        return buf;
    }

    @Override
    public ParseResult parse(ByteBuf buf) {
        buf = buf.order(ByteOrder.LITTLE_ENDIAN);
        int length = buf.readInt();

        // Negative or over-long lengths throw instead of reading outside the frame.
        if (length < 0 || length > buf.readableBytes()) {
            throw new IndexOutOfBoundsException("body length " + length
                    + ", readable bytes " + buf.readableBytes());
        }
        byte[] encrypted = new byte[length];
        buf.readBytes(encrypted);

        byte[] body = AfdSocket.recvSynced(ConnectionManager.getContext(), encrypted);
        Object unpacked = unpack(packetTypeId, body);
        // Anything unpack returns that is not a Packet, including null, is dropped by returning
        // null.
        if (!(unpacked instanceof PacketClass.Packet)) {
            return null;
        }
        PacketClass.Packet packet = (PacketClass.Packet) unpacked;

        // handle for some important packet
        int type = packet.getType();
        switch (type) {
            // 登录应答
            case 2101: {
                // A data field that fails to parse prints the stack trace and falls through to the
                // null return.
                try {
                    PacketClass.LoginResp resp = PacketClass.LoginResp.parseFrom(packet.getData());
                    return new ParseResult<>(-1, resp);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
            }

            // 心跳应答
            case 1001: {
                return new ParseResult<>(0, packet);
            }

            default: {
                break;
            }
        }

        return null;
    }

    public PacketClass.Packet buildHeartbeat() {
        PacketClass.Packet wrap = PacketClass.Packet.newBuilder()
                .setType(1001)
                .build();

        return wrap;
    }

    public PacketClass.Packet buildLoginRequest() {
        int uid = UserSession.isLoggedIn() ? UserSession.getUid() : 0;
        // No fallback here, unlike the chat login: string concatenation turns a null sid into the
        // text "null".
        String pwd = UserSession.getSid();

        PacketClass.LoginReq req = PacketClass.LoginReq.newBuilder()
                .setUid(uid)
                .setPwd("" + pwd)
                .setDevid("" + deviceId)
                .setVer("1.4")
                .setApp("android")
                .setChannel("" + channel)
                .build();

        // The login request travels as the data bytes of a type 2001 Packet.
        PacketClass.Packet wrap = PacketClass.Packet.newBuilder()
                .setType(2001)
                .setData(req.toByteString())
                .build();

        return wrap;
    }

    public boolean handleLoginResp(PacketClass.LoginResp resp) {
        boolean success = resp.getCode() == 0;
        if (success) {
            Logger.info("SocketThreadController", "Socket login success");
        }
        return success;
    }

    @Override
    public Object getHeartbeat() {
        return buildHeartbeat();
    }

    @Override
    public boolean verifyLogin(Object resp) {
        // Expects the LoginResp that parse returns for type 2101; any other object throws
        // ClassCastException.
        return handleLoginResp((PacketClass.LoginResp) resp);
    }

    @Override
    public Object getLoginRequest() {
        return buildLoginRequest();
    }

}
