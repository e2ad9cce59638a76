/*
 * Frames the DANMU chat channel. Each payload returned by AfdSocket.sendSynced is written after a
 * 16-byte big-endian header of length, sequence, service id and CRC32. Incoming frames are read
 * back the same way and passed through recvSynced. It also builds the heartbeat frame and the
 * login request that the AbstractStreamParser hooks hand to the connection.
 */
package com.quarorel.claw.net;

import android.text.TextUtils;

import com.braberex.socket.AfdSocket;
import com.braberex.socket.connection.ConnectionManager;
import com.braberex.socket.connection.StreamParser;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.proto.gateway.Msg;
import com.quararen.util.Logger;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteOrder;
import java.util.zip.CRC32;

/**
 * 聊天管道协议: 16字节大端包头 + 内容
 */
public class LoginCodec extends StreamParser.AbstractStreamParser {
    // int32: length (rest of header + content)
    // int32: sequence
    // int32: service id
    // int32: crc32

    private static int sequence = 0;

    private final int intSize = 4;
    /**
     * Bytes that follow the length field; the length field counts these 12 plus the body.
     */
    private final int headerSize = 3 * intSize;

    private String deviceId;
    private String channel;

    public LoginCodec(String deviceId, String channel) {
        super();

        this.deviceId = deviceId;
        this.channel = channel;
    }

    @Override
    public ByteBuf pack(int serviceId, byte[] content) {
        // do encrypt
        byte[] encrypted = AfdSocket.sendSynced(ConnectionManager.getContext(), content);

        // Frame size is the length field plus its value: a 100-byte encrypted body gives a length
        // field of 112 and 116 bytes in all.
        final int size = intSize + headerSize + encrypted.length;
        final ByteBuf buf = Unpooled.buffer(size).order(ByteOrder.BIG_ENDIAN);

        // header
        buf.writeInt(headerSize + encrypted.length);
        // The static counter is shared by every LoginCodec and rises once per packed frame. The
        // CRC32 covers the encrypted bytes, and the int cast keeps its low 32 bits.
        buf.writeInt(sequence++);
        buf.writeInt(serviceId);
        CRC32 crc = new CRC32();
        crc.update(encrypted);
        buf.writeInt((int) crc.getValue());

        // content
        buf.writeBytes(encrypted);

        return buf;
    }

    @Override
    public ParseResult parse(ByteBuf buf) {
        buf = buf.order(ByteOrder.BIG_ENDIAN);

        // header
        int total = buf.readInt();
        int currentSeq = buf.readInt();
        int serviceId = buf.readInt();
        int crc32 = buf.readInt();

        // body
        int bodyLength = total - headerSize;
        // All four header ints are consumed first so the reader sits at the body. A length under
        // 12, or a body longer than what is readable, throws.
        if (bodyLength < 0 || bodyLength > buf.readableBytes()) {
            throw new IndexOutOfBoundsException("body length " + bodyLength
                    + ", readable bytes " + buf.readableBytes());
        }
        byte[] encrypted = new byte[bodyLength];
        buf.readBytes(encrypted);

        byte[] body = AfdSocket.recvSynced(ConnectionManager.getContext(), encrypted);

        return new ParseResult<>(serviceId, body);
    }

    public ByteBuf buildHeartbeat() {
        final ByteBuf buf = Unpooled.buffer(intSize + headerSize).order(ByteOrder.BIG_ENDIAN);
        // Heartbeat: length 12 then twelve zero bytes, so sequence, service id and CRC are all 0
        // with no body, and sequence does not advance.
        buf.writeInt(headerSize);
        buf.writeZero(headerSize);
        return buf;
    }

    public Msg.LoginReq buildLoginRequest() {
        int uid = UserSession.isLoggedIn() ? UserSession.getUid() : 0;
        String pwd = UserSession.getSid();
        long rt = System.currentTimeMillis() / 1000;

        String productionId = "";

        // TextUtils.isEmpty treats null and empty alike; either falls back to the decimal CRC32 of
        // the seconds timestamp text.
        if (!TextUtils.isEmpty(pwd)) {
            productionId = "" + pwd;
        } else {
            // session为空时用rt的CRC32代替
            CRC32 crc1 = new CRC32();
            crc1.update(("" + rt).getBytes());
            productionId = "" + crc1.getValue();
        }

        // vk signs uid, rt and productionId joined with no separator; for example, uid 42, rt 1000
        // and productionId abc sign "421000abc".
        Msg.LoginReq req = Msg.LoginReq.newBuilder()
                .setUid(uid)
                .setPwd("" + productionId)
                .setDevid("" + deviceId)
                .setVer("1.4")
                .setRt(rt)
                .setApp("android")
                .setChannel("" + channel)
                .setVk("" + GatewayProtocol.buildSign("" + uid + rt + productionId))
                .build();

        return req;
    }

    public boolean handleLoginResp(Msg.LoginResp resp) {
        // Only code 0 is success; any other code returns false without logging.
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
        return handleLoginResp((Msg.LoginResp) resp);
    }

    @Override
    public Object getLoginRequest() {
        return buildLoginRequest();
    }


}
