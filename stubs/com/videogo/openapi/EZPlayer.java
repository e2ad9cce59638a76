// Stand-in for EZVIZ's EZPlayer: plays nothing; a start is answered with the SDK's play-success message (no frames follow).
package com.videogo.openapi;

import android.os.Handler;
import android.view.SurfaceHolder;

public class EZPlayer {
    /**
     * EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_SUCCESS
     */
    private static final int MSG_REALPLAY_PLAY_SUCCESS = 102;
    private Handler handler;

    EZPlayer() {
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public boolean setSurfaceHold(SurfaceHolder holder) {
        return true;
    }

    public boolean startRealPlay() {
        if (handler != null) {
            handler.sendEmptyMessage(MSG_REALPLAY_PLAY_SUCCESS);
        }
        return true;
    }

    public boolean stopRealPlay() {
        return true;
    }

    public void release() {
        handler = null;
    }

    /**
     * 没有画面时没有 QoS 报告.
     */
    public String getQosReportEx() {
        return null;
    }
}
