/*
 * Defines the framing contract that the socket controller uses: parse unframes incoming bytes into
 * a service id and body, pack frames outgoing bytes, and the heartbeat and login hooks supply
 * optional packets and judge the login reply. The abstract base gives implementations shortcuts to
 * the shared service-name hashing and decoding.
 */
package com.braberex.socket.connection;

import io.netty.buffer.ByteBuf;

/**
 * parser stream from bytes
 *
 */
public interface StreamParser<Heart, LoingReq, LoingResp> {
    /**
     * Incoming frames with this id start the heartbeat sender, and registerDefaultDecoder binds
     * its decoder here.
     */
    int HEARTBEAT_SERVICE = 0;

    // Header
    ParseResult parse(ByteBuf in);

    // Wrap & Send
    ByteBuf pack(int serviceId, byte[] data);

    // 心跳包数据
    Heart getHeartbeat();

    // 登陆验证消息体
    LoingReq getLoginRequest();

    // 是否验证成功
    boolean verifyLogin(LoingResp resp);

    /**
     * A byte[] body is decoded through the registered decoder. Any other body type is delivered as
     * it is.
     */
    public static class ParseResult<T> {
        public int serviceId = -1;
        public T body = null;

        public ParseResult(int serviceId, T body) {
            this.serviceId = serviceId;
            this.body = body;
        }

        /**
         * Leaves serviceId at -1, so no decoder is found for a byte[] body and the heartbeat start
         * is not triggered.
         */
        public ParseResult(T body) {
            this.body = body;
        }
    }

    public static abstract class AbstractStreamParser<Heart, LoingReq, LoingResp> implements StreamParser<Heart, LoingReq, LoingResp> {

        /**
         * Gives the same id as registering by name, so a parser can map a path to the service id
         * that its decoder was registered under.
         */
        protected int toServiceId(String path) {
            return StreamCoderManager.hashServiceName(path);
        }

        protected Object unpack(int serviceId, byte[] bytes) {
            return StreamCoderManager.decode(serviceId, bytes);
        }
    }
}
