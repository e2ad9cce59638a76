package com.braberex.player;

/**
 * 视频播放错误反馈接口
 */

public interface MediaStatusChangeCallback {

    /**
     * 启动播放回调
     *
     * @param room      房间信息
     */
    void onStart(IRoom room, boolean isDefault, IMediaHandler mediaHandler);

    /* 正确回调 */
    static final int STATUS_SUCCESS = 0;
    /* 播放失败 */
    static final int STATUS_FAIL = -1;
    /* 需要重新启动 */
    static final int STATUS_NEED_RESTART = -2;

    /**
     * 视频流播放状态回调
     *
     * @param status 视频状态
     */
    void playStatus(int status, boolean isRightChannel);

    /**
     * 视频Destroy
     */
    void onDestroy();
}
