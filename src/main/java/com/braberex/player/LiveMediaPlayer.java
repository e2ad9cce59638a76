/*
 * Plays two live streams at once through a master and a slave EZPlayer, and shows only one of them
 * on the shared SurfaceHolder. Each stream address is parsed into either a device serial plus
 * channel or an hd URL, and that decides how its player is built. camareDirection picks which
 * player holds the surface (Front means master), and setSurfaceHold, switchCamare and reCreate all
 * apply that choice. Player messages reach a MediaStatusChangeCallback through one Handler per
 * player, which tags each status with whether it came from the slave. A usual order is
 * constructor, setHandler, setSurfaceHold, then startRealPlay; reCreate rebuilds both players and
 * reuses the stored handlers, holder and direction.
 */
package com.braberex.player;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.quararen.util.Logger;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZPlayer;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class LiveMediaPlayer implements IMediaHandler {

    /**
     * The single display surface; only the player chosen by camareDirection is attached to it at a
     * time. Null until setSurfaceHold is called.
     */
    private SurfaceHolder mSurfaceHolder;
    /**
     * Handlers made by setHandler, kept so reCreate can attach them to rebuilt players; null until
     * setHandler runs.
     */
    private MediaHandler mediaHandlerMaster;
    private MediaHandler mediaHandlerSlave;

    /**
     * Front routes the surface to the master player, any other value to the slave.
     */
    private CameraDirection camareDirection = CameraDirection.Front;
    private EZPlayer mEZPlayerMaster;
    private EZPlayer mEZPlayerSlave;
    /**
     * Addresses given to the constructor; reCreate with new addresses does not overwrite them, so
     * the getters and reCreate() keep using these.
     */
    private String mStreamMaster;
    private String mStreamSlave;

    /**
     * @param streamMaster 主播主窗口流地址
     * @param streamSlave  主播次级窗口流地址
     */
    public LiveMediaPlayer(String streamMaster, String streamSlave) {
        mStreamMaster = streamMaster;
        mStreamSlave = streamSlave;
        Logger.log("EZSDK", "streamMaster:" + streamMaster);
        Logger.log("EZSDK", "streamSlave:" + streamSlave);
        // Players are only built here; the handler and surface are attached later by setHandler
        // and setSurfaceHold, and playback begins with startRealPlay.
        mEZPlayerMaster = createPlayer(streamMaster, false);
        mEZPlayerSlave = createPlayer(streamSlave, true);
    }

    /**
     * A map with both ezviz and ezviz_channel keys yields a device player for that serial and
     * channel; otherwise an hd entry supplies a URL. When no device player results, a URL player
     * is made from hdUrl, which is null unless the hd branch ran.
     */
    private EZPlayer createPlayer(String streamUrl, boolean isRight) {
        EZPlayer ezPlayer = null;
        String hdUrl = null;
        Map<String, String> urlMap = PlayerRtmpUrlUtil.parseYSPushUrl(streamUrl);
        if (urlMap != null) {
            if (urlMap.containsKey("ezviz") && urlMap.containsKey("ezviz_channel")) {
                String deviceSerial = urlMap.get("ezviz");
                // Channel stays 1 when the value can't be parsed, e.g. a missing or non-numeric
                // ezviz_channel.
                int camera = 1;
                try {
                    camera = Integer.parseInt(urlMap.get("ezviz_channel"));
                } catch (Exception e) {
                }
                ezPlayer = LivePlayerHelper.getInstance().createPlayer(deviceSerial, camera);
            } else if (urlMap.containsKey("hd")) {
                hdUrl = urlMap.get("hd");
            }
        }
        if (ezPlayer == null) {
            ezPlayer = LivePlayerHelper.getInstance().createPlayerWithUrl(hdUrl);
        }
        return ezPlayer;
    }

    @Override
    public String getMasterStreamUrl() {
        return mStreamMaster;
    }

    @Override
    public String getSlaveStreamUrl() {
        return mStreamSlave;
    }

    @Override
    public int[] getLag() {
        // Index 0 holds the master lag and index 1 the slave lag; -1 marks a missing player or a
        // report without a lag.
        int lagMaster = getLagWithPlayer(mEZPlayerMaster);
        int lagSlave = getLagWithPlayer(mEZPlayerSlave);
        return new int[]{lagMaster, lagSlave};
    }

    /**
     * Reads qos_report.lag from the player's QoS JSON, e.g. {"qos_report":{"lag":120}} gives 120.
     * Empty reports, missing keys and malformed JSON all leave -1.
     */
    private int getLagWithPlayer(EZPlayer ezPlayer) {
        if (ezPlayer == null) {
            return -1;
        }
        String qosReportJson = ezPlayer.getQosReportEx();
        int lag = -1;
        if (!TextUtils.isEmpty(qosReportJson)) {
            try {
                JSONObject jsonObject = new JSONObject(qosReportJson);
                if (jsonObject.has("qos_report")) {
                    jsonObject = jsonObject.getJSONObject("qos_report");
                    if (jsonObject.has("lag")) {
                        lag = jsonObject.getInt("lag");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return lag;
    }

    @Override
    public void reCreate() {
        reCreate(mStreamMaster, mStreamSlave);
    }

    @Override
    public void reCreate(String streamMaster, String streamSlave) {
        Logger.log("EZSDK", "streamMaster:" + streamMaster);
        Logger.log("EZSDK", "streamSlave:" + streamSlave);
        // Releasing first detaches the surface, handler and pending messages from the old players
        // before the fields are replaced.
        release();
        mEZPlayerMaster = createPlayer(streamMaster, false);
        mEZPlayerSlave = createPlayer(streamSlave, true);
        if (mEZPlayerMaster != null) {
            // Reuses the handler stored by the last setHandler call; if that was never called, the
            // handler passed is null.
            mEZPlayerMaster.setHandler(mediaHandlerMaster);
            // Only the player chosen by the stored direction gets the holder, matching what
            // switchCamare_ does.
            mEZPlayerMaster.setSurfaceHold(isFrontCamare() ? mSurfaceHolder : null);
            mEZPlayerMaster.startRealPlay();
        }
        if (mEZPlayerSlave != null) {
            mEZPlayerSlave.setHandler(mediaHandlerSlave);
            mEZPlayerSlave.setSurfaceHold(isFrontCamare() ? null : mSurfaceHolder);
            mEZPlayerSlave.startRealPlay();
        }
    }

    private boolean isFrontCamare() {
        return camareDirection == CameraDirection.Front;
    }

    @Override
    public void setHandler(MediaStatusChangeCallback mediaStatusChangeCallback) {
        if (mEZPlayerMaster != null) {
            // Each handler is stored in its field as it is made so reCreate can re-attach it; a
            // field keeps its old value when its player is null.
            mEZPlayerMaster.setHandler(mediaHandlerMaster=new MediaHandler(mediaStatusChangeCallback, false));
        }
        if (mEZPlayerSlave != null) {
            mEZPlayerSlave.setHandler(mediaHandlerSlave=new MediaHandler(mediaStatusChangeCallback, true));
        }
    }

    /**
     * Turns player messages into callback status codes tagged with isRightMedia, false for the
     * master and true for the slave. Built with the no-argument Handler constructor, it binds to
     * the Looper of the thread that calls setHandler and handles messages there.
     */
    private static class MediaHandler extends Handler {

        private MediaStatusChangeCallback callback;
        private boolean isRightMedia = false;

        public MediaHandler(MediaStatusChangeCallback mediaStatusChangeCallback, boolean isRightMedia) {
            this.callback = mediaStatusChangeCallback;
            this.isRightMedia = isRightMedia;
        }

        @Override
        public void handleMessage(Message msg) {
            Logger.log("EZSDK", "isRightMedia:" + isRightMedia + " msg:" + msg.toString());
            // Message 102 reports status 0 and 103 reports -1; 132 reports -2 only for error codes
            // 400035 or 400036. Any other message is only logged.
            switch (msg.what) {
                case 102:
                    if (callback != null) {
                        callback.playStatus(0, isRightMedia);
                    }
                    break;
                case 103:
                    if (callback != null) {
                        callback.playStatus(-1, isRightMedia);
                    }
                    break;
                case 132: {
                    // The error code can be read only when obj is a BaseException; any other
                    // payload is ignored.
                    if (msg.obj instanceof BaseException) {
                        BaseException baseException = (BaseException) msg.obj;
                        switch (baseException.getErrorCode()) {
                            case 400035:
                            case 400036:
                                if (callback != null) {
                                    callback.playStatus(-2, isRightMedia);
                                }
                                break;
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void startRealPlay() {
        if (mEZPlayerMaster != null) {
            mEZPlayerMaster.startRealPlay();
        }
        if (mEZPlayerSlave != null) {
            mEZPlayerSlave.startRealPlay();
        }
    }

    @Override
    public void switchCamare(CameraDirection direction) {
        this.camareDirection = direction;
        // With either player missing, the direction is only stored; it takes effect at the next
        // setSurfaceHold or reCreate.
        if (mEZPlayerMaster != null && mEZPlayerSlave != null) {
            switchCamare_();
        }
    }

    /**
     * The inactive player is detached first so the holder is never given to both. The active one
     * is cleared and then given the holder, so the holder is set again even if it was already
     * attached.
     */
    private void switchCamare_() {
        if (camareDirection == CameraDirection.Front) {
            if (mEZPlayerSlave != null) {
                mEZPlayerSlave.setSurfaceHold(null);
            }
            if (mEZPlayerMaster != null) {
                mEZPlayerMaster.setSurfaceHold(null);
                mEZPlayerMaster.setSurfaceHold(mSurfaceHolder);
            }

        } else {
            if (mEZPlayerMaster != null) {
                mEZPlayerMaster.setSurfaceHold(null);
            }
            if (mEZPlayerSlave != null) {
                mEZPlayerSlave.setSurfaceHold(null);
                mEZPlayerSlave.setSurfaceHold(mSurfaceHolder);
            }
        }
    }

    @Override
    public void setSurfaceHold(SurfaceHolder playerView) {
        this.mSurfaceHolder = playerView;
        // Calls switchCamare_ directly, so the holder is applied even when only one player exists.
        switchCamare_();
    }

    @Override
    public void stopPlay() {
        if (mEZPlayerMaster != null) {
            mEZPlayerMaster.stopRealPlay();
        }
        if (mEZPlayerSlave != null) {
            mEZPlayerSlave.stopRealPlay();
        }
    }

    @Override
    public void release() {
        // The surface and handler are cleared before release so the released player no longer
        // refers to the shared holder or the handlers.
        if (mEZPlayerMaster != null) {
            mEZPlayerMaster.setSurfaceHold(null);
            mEZPlayerMaster.setHandler(null);
            mEZPlayerMaster.release();
        }
        if (mEZPlayerSlave != null) {
            mEZPlayerSlave.setSurfaceHold(null);
            mEZPlayerSlave.setHandler(null);
            mEZPlayerSlave.release();
        }
        // Drops queued messages so no status callback arrives after release, including ones posted
        // just before it.
        if (mediaHandlerMaster != null) {
            mediaHandlerMaster.removeCallbacksAndMessages(null);
        }
        if (mediaHandlerSlave != null) {
            mediaHandlerSlave.removeCallbacksAndMessages(null);
        }
    }
}
