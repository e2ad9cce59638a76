/*
 * Per-room settings that decide stream switching and whether EZ plays by default.
 */
package com.braberex.player;

/**
 * 提供播放配置接口
 */
public interface PlayerConfigProvider {

    /**
     * 是否开启萤石和CDN云台换流功能
     */
    boolean isStreamSwitchOn(IRoom room);

    boolean isEzDefault(IRoom room);
}
