/*
 * Defines one named, long-lived link: sending raw buffers or objects, choosing hosts, connecting,
 * heartbeat control and state queries. ConnectionManager keeps Connection references, finds them
 * through getName, and calls connect, keepLink, check and stop on them. setListener and
 * setLevelListener return the Connection itself, so calls to them can be chained.
 */
package com.braberex.socket.connection;

import io.netty.buffer.ByteBuf;

import java.util.List;

public interface Connection {
    /**
     * 发送数据
     */
    boolean send(ByteBuf out);

    /**
     * 发送Object
     */
    boolean sendObject(Object out);

    /**
     * 设置连接地址
     */
    void setHosts(List<Host> hosts);

    /**
     * 保持心跳
     */
    void keepLink();

    /**
     * 开启/建立/重新连接
     */
    void connect();

    /**
     * check连接
     */
    void check();

    /**
     * 停止连接
     */
    void stop();

    /**
     * 连接名称唯一
     */
    String getName();

    /**
     * 是否正在连接
     */
    boolean isConnecting();

    /**
     * 是否已经连接
     */
    boolean isConnected();

    /**
     * 获取连接动态状态
     */
    LinkLevel getLevel();

    /**
     * 设置心跳连接/超时间隔
     *
     * @param interval 心跳间隔（ms）
     */
    void setHeartbeatInterval(int interval);

    /**
     * 获取当前连接地址
     */
    Host getHost();

    /**
     * 设置连接状态监听
     */
    Connection setListener(LinkCallback listener);

    /**
     * 设置连接网络质量监听
     */
    Connection setLevelListener(LevelListener listener, boolean heartbeat);

}
