package jobs.game;

import android.os.Handler;

import com.videogo.openapi.EZPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * 机器的两路摄像头在推流：EZVIZ 播放器开播时报告播放成功（SDK 的 102），开始按钮因此可用。
 * 本地的 EZVIZ 替身没有视频，只会报告失败。
 */
@Implements(EZPlayer.class)
public class ShadowStreamingPlayer {
    private Handler handler;

    @Implementation
    protected void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Implementation
    protected boolean startRealPlay() {
        if (handler != null) {
            handler.sendEmptyMessage(102);
        }
        return true;
    }
}
