/*
 * Contract for a two-stream live player: callers attach a status callback and a surface, start,
 * stop, rebuild or release playback, switch the shown stream, and read addresses and lag.
 */
package com.braberex.player;

import android.view.SurfaceHolder;

public interface IMediaHandler {
    void release();

    void stopPlay();

    void startRealPlay();

    void setHandler(MediaStatusChangeCallback mediaStatusChangeCallback);

    void switchCamare(CameraDirection direction);

    void setSurfaceHold(SurfaceHolder surfaceHolder);

    void reCreate();

    void reCreate(String streamMaster, String streamSlave);

    /**
     * 获取当前的流地址
     */
    String getMasterStreamUrl();

    String getSlaveStreamUrl();

    /**
     * 获取视频延迟
     */
    int[] getLag();
}
