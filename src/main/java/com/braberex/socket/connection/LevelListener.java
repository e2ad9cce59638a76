package com.braberex.socket.connection;

/**
 * Receives link-quality changes derived from heartbeat timing.
 */
public interface LevelListener {
    /**
     * @param level        连接的级别
     * @param responseTime 回应延时时间
     */
    void onLevelChanged(LinkLevel level, float responseTime);
}
