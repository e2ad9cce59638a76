/*
 * Builds the gateway's wire frames for the link tests: each frame is a little-endian int length of
 * everything after it, then a little-endian int service id, then the protobuf body. FrameParser
 * reads and writes that layout and supplies the login request and the login check the link uses,
 * while chat and loginResp build the frames a fake server sends back. Service ids are CRC32
 * checksums of message names.
 */
package com.quarorel.claw.net;

import com.braberex.socket.connection.StreamParser;
import com.quarorel.claw.proto.gateway.Msg;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.CRC32;

/** Test-side gateway framing for GatewayLinkTest (the app's own codec is not in the build yet). */
final class GatewayFrames {
    private GatewayFrames() {
    }

    /** Frames as [int32 LE length of the rest][int32 LE service id][body]. */
    static class FrameParser extends StreamParser.AbstractStreamParser<Object, Msg.LoginReq, Object> {
        public ParseResult parse(ByteBuf in) {
            ByteBuf le = in.order(ByteOrder.LITTLE_ENDIAN);
            // The length counts the 4-byte id as well as the body, so the body is length minus 4;
            // a 10-byte body is sent as length 14 in an 18-byte frame.
            byte[] body = new byte[le.readInt() - 4];
            int id = le.readInt();
            le.readBytes(body);
            return new ParseResult<>(id, body);
        }
        public ByteBuf pack(int serviceId, byte[] data) { return Unpooled.wrappedBuffer(frame(serviceId, data)); }
        public Object getHeartbeat() { return null; }
        /**
         * uid 42 is the value the test server checks in the login it receives.
         */
        public Msg.LoginReq getLoginRequest() { return Msg.LoginReq.newBuilder().setUid(42).build(); }
        /**
         * Only code 0 accepts the login; any other code rejects it.
         */
        public boolean verifyLogin(Object resp) { return ((Msg.LoginResp) resp).getCode() == 0; }
    }

    static int id(String name) {
        CRC32 crc = new CRC32();
        crc.update(name.getBytes());
        // CRC32 yields an unsigned 32-bit value in a long; the cast keeps the low 32 bits, so the
        // id can be negative.
        return (int) crc.getValue();
    }

    static byte[] frame(int serviceId, byte[] body) {
        // Eight header bytes plus the body; the length field excludes itself but includes the id.
        return ByteBuffer.allocate(8 + body.length).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(4 + body.length).putInt(serviceId).put(body).array();
    }

    static byte[] chat(String text) {
        return frame(id("Gateway.Chat.Notify"), Msg.ChatNotify.newBuilder().setContent(text).build().toByteArray());
    }

    static byte[] loginResp(int code) {
        return frame(id("Gateway.Login.Resp"), Msg.LoginResp.newBuilder().setCode(code).build().toByteArray());
    }

}
