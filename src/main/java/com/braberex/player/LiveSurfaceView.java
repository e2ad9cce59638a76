/*
 * Plays a room's two-channel (front and right) live video on one surface, using either an EZ
 * player built from the room's V1 streams or a CDN player built from its V2 streams. start() opens
 * one of them, once per view. startPlayGame() and stopPlayGame() hand the surface to the other
 * player: they start it in mTempMedia and post a delayed check message to a main-looper Handler,
 * which does the swap. The two wrapped callbacks record per-channel success and fire that check
 * early once both channels succeed. Surface, network and window events are forwarded to the held
 * players, and player callbacks are relayed to the caller's MediaStatusChangeCallback.
 */
package com.braberex.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.quararen.core.SequenceGenerator;
import com.quararen.util.Logger;

/**
 * 包含两个视频流的播放 SurfaceView
 */
public class LiveSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Ids are drawn from SequenceGenerator when the class loads, and handleMessage tells the two
     * checks apart only by these values.
     */
    private static final int MSG_CHECK_EZ = SequenceGenerator.next();
    private static final int MSG_CHECK_CDN = SequenceGenerator.next();

    /**
     * mEzMedia and mCDNMedia hold the player bound to the surface, and only one is normally set
     * outside a swap.
     */
    private IMediaHandler mEzMedia;
    private IMediaHandler mCDNMedia;
    /**
     * This is the player started for a pending swap, with no surface until the check message
     * promotes it. Swaps start only while this is null, so at most one is pending.
     */
    private IMediaHandler mTempMedia;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Set only after a successful start and never cleared, so start() runs once per view instance.
     */
    private boolean init = false;
    private Handler mHandler;
    /**
     * When true, startPlayGame and stopPlayGame never swap streams.
     */
    private boolean defaultEz = false;

    //CDN视频流离开游戏时是否ok
    private boolean CDNFrontCamareReady = false;
    /**
     * These per-channel flags are reset before each swap's player starts, so only successes from
     * the new player count.
     */
    private boolean CDNRightCamareReady = false;
    //EZ视频流进入游戏时是否ok
    private boolean EZFrontCamareReady = false;
    private boolean EZRightCamareReady = false;
    private IRoom room;
    private MediaStatusChangeCallback mediaStatusCallback;

    public LiveSurfaceView(Context context) {
        super(context);
        init(context);
    }

    public LiveSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        // Swaps run on the main thread, whichever thread delivers the player callbacks.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // On the 2 s timeout the swap goes ahead only if both EZ channels reported
                // success. Otherwise the pending EZ player is dropped, and the CDN stream keeps the surface.
                if (msg.what == MSG_CHECK_EZ) {
                    if (EZFrontCamareReady && EZRightCamareReady) {
                        Logger.log("EZSDK", "停止CDN流，播放EZ流");
                        if (mCDNMedia != null) {
                            mCDNMedia.stopPlay();
                            mCDNMedia.release();
                            mCDNMedia = null;
                        }
                        if (mTempMedia != null) {
                            mEzMedia = mTempMedia;
                            // The promoted player was started without a surface. This attaches the
                            // current holder, which is null if the surface is destroyed at that
                            // moment.
                            mEzMedia.setSurfaceHold(null);
                            mEzMedia.setSurfaceHold(mSurfaceHolder);
                            mTempMedia = null;
                        }
                    } else if (mTempMedia != null) {
                        mTempMedia.stopPlay();
                        mTempMedia.release();
                        mTempMedia = null;
                    }
                } else if (msg.what == MSG_CHECK_CDN) {
                    // No readiness test here: whether this arrives early, because both CDN
                    // channels succeeded, or at the 10 s timeout, the EZ player is released and
                    // the pending CDN player takes the surface.
                    Logger.log("EZSDK", "停止EZ流，播放CDN流");
                    if (mEzMedia != null) {
                        mEzMedia.stopPlay();
                        mEzMedia.release();
                        mEzMedia = null;
                    }
                    if (mTempMedia != null) {
                        mCDNMedia = mTempMedia;
                        mCDNMedia.setSurfaceHold(null);
                        mCDNMedia.setSurfaceHold(mSurfaceHolder);
                        mTempMedia = null;
                    }
                }
            }
        };
    }

    /**
     * Wraps the caller's callback so CDN channel successes can end a pending CDN swap early.
     */
    private MediaStatusChangeCallback cdnCallback = new MediaStatusChangeCallback() {

        @Override
        public void onStart(IRoom room, boolean isDefault, IMediaHandler mediaHandler) {
            if (mediaStatusCallback != null)
                mediaStatusCallback.onStart(room, isDefault, mediaHandler);
        }

        @Override
        public void playStatus(int status, boolean isRightChannel) {
            switch (status) {
                case MediaStatusChangeCallback.STATUS_SUCCESS:
                    if (isRightChannel)
                        CDNRightCamareReady = true;
                    else
                        CDNFrontCamareReady = true;
                    // The hasMessages test limits the early trigger to a pending swap. For
                    // example, with a front success at 1 s and a right success at 3 s, the swap
                    // runs at 3 s instead of 10 s.
                    if (CDNFrontCamareReady && CDNRightCamareReady && mHandler.hasMessages(MSG_CHECK_CDN)) {
                        mHandler.removeMessages(MSG_CHECK_CDN);
                        mHandler.sendEmptyMessage(MSG_CHECK_CDN);
                    }
                    break;
            }
            if (mediaStatusCallback != null)
                mediaStatusCallback.playStatus(status, isRightChannel);
        }

        @Override
        public void onDestroy() {
            if (mediaStatusCallback != null)
                mediaStatusCallback.onDestroy();
        }
    };

    private MediaStatusChangeCallback ezCallback = new MediaStatusChangeCallback() {
        @Override
        public void onStart(IRoom room, boolean isDefault, IMediaHandler mediaHandler) {
            if (mediaStatusCallback != null)
                mediaStatusCallback.onStart(room, isDefault, mediaHandler);
        }

        @Override
        public void playStatus(int status, boolean isRightChannel) {
            switch (status) {
                case MediaStatusChangeCallback.STATUS_SUCCESS:
                    if (isRightChannel)
                        EZRightCamareReady = true;
                    else
                        EZFrontCamareReady = true;
                    // Same early trigger for the EZ swap. Both successes must arrive before the 2
                    // s check fires, or the EZ player is dropped.
                    if (EZRightCamareReady && EZFrontCamareReady && mHandler.hasMessages(MSG_CHECK_EZ)) {
                        mHandler.removeMessages(MSG_CHECK_EZ);
                        mHandler.sendEmptyMessage(MSG_CHECK_EZ);
                    }
                    break;
            }
            if (mediaStatusCallback != null)
                mediaStatusCallback.playStatus(status, isRightChannel);
        }

        @Override
        public void onDestroy() {
            if (mediaStatusCallback != null)
                mediaStatusCallback.onDestroy();
        }
    };

    /**
     * Read fresh on each call, so the per-room setting can differ between start() and later swaps.
     */
    private boolean isStreamSwitch() {
        return LivePlayerHelper.configProvider.isStreamSwitchOn(room);
    }


    /**
     * Whether EZ is the default comes from the config provider for this room.
     */
    public void start(IRoom room, MediaStatusChangeCallback callback) {
        start(room, LivePlayerHelper.configProvider.isEzDefault(room), callback);
    }

    private void start(IRoom room, boolean ezDefault, MediaStatusChangeCallback callback) {
        // A null room returns before init is set, so a later call can still start playback.
        if (init || room == null)
            return;
        this.room = room;
        this.defaultEz = ezDefault;
        this.mediaStatusCallback = callback;
        // CDN is used only when EZ is not the default and switching is on. In every other case EZ
        // plays.
        if (!defaultEz && isStreamSwitch()) {//非默认萤石流且开启换流功能时，播放CDN流
            Logger.log("EZSDK", "开启CDN流");
            mCDNMedia = new LiveMediaPlayer(room.getMasterStreamV2(), room.getSlaveStreamV2());
            mCDNMedia.setHandler(cdnCallback);
            mCDNMedia.setSurfaceHold(mSurfaceHolder);
            mCDNMedia.startRealPlay();
            if (mediaStatusCallback != null)
                mediaStatusCallback.onStart(room, false, mCDNMedia);
        } else {
            Logger.log("EZSDK", "开启默认萤石流");
            mEzMedia = new LiveMediaPlayer(room.getMasterStreamV1(), room.getSlaveStreamV1());
            mEzMedia.setHandler(ezCallback);
            mEzMedia.setSurfaceHold(mSurfaceHolder);
            mEzMedia.startRealPlay();
            if (mediaStatusCallback != null)
                mediaStatusCallback.onStart(room, true, mEzMedia);
        }
        init = true;
    }

    /**
     * 切换视频方向
     */
    public void switchCamare(CameraDirection cameraDirection) {
        // Only bound players are told, so a player pending in mTempMedia keeps its earlier
        // direction.
        if (mCDNMedia != null)
            mCDNMedia.switchCamare(cameraDirection);
        if (mEzMedia != null)
            mEzMedia.switchCamare(cameraDirection);
    }

    /**
     * 从前台回来时调用
     */
    public void onResume() {
        // Restarts bound players only. A pending player is left as it is.
        if (mCDNMedia != null) {
            mCDNMedia.startRealPlay();
        }
        if (mEzMedia != null) {
            mEzMedia.startRealPlay();
        }
    }

    /**
     * 切换到后台时调用
     */
    public void stop() {
        if (mCDNMedia != null) {
            mCDNMedia.stopPlay();
        }
        if (mEzMedia != null) {
            mEzMedia.stopPlay();
        }
    }

    /**
     * destroy对应的时机
     */
    public void onDestroy() {
        Logger.log("EZSDK", "surfaceview onDestroy");
        release();
    }

    /**
     * Tears down all three players and tells the caller's callback onDestroy directly, so it hears
     * of destruction from here as well as from the players.
     */
    private void release() {
        Logger.log("EZSDK", "surfaceview release");
        if (mCDNMedia != null) {
            mCDNMedia.setSurfaceHold(null);
            mCDNMedia.stopPlay();
            mCDNMedia.release();
        }
        if (mEzMedia != null) {
            mEzMedia.setSurfaceHold(null);
            mEzMedia.stopPlay();
            mEzMedia.release();
        }
        if (mTempMedia != null) {
            mTempMedia.stopPlay();
            mTempMedia.release();
            mTempMedia = null;
        }
        if (mediaStatusCallback != null)
            mediaStatusCallback.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The holder is stored so a later swap attaches the promoted player to this surface.
        mSurfaceHolder = holder;
        if (mCDNMedia != null)
            mCDNMedia.setSurfaceHold(holder);
        if (mEzMedia != null)
            mEzMedia.setSurfaceHold(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Players are detached and the holder cleared. A swap that runs before surfaceCreated
        // binds its player with a null holder.
        if (mCDNMedia != null)
            mCDNMedia.setSurfaceHold(null);
        if (mEzMedia != null)
            mEzMedia.setSurfaceHold(null);
        mSurfaceHolder = null;
    }

    /**
     * Registered in onAttachedToWindow and unregistered in onDetachedFromWindow. Losing the
     * network stops and releases the bound players, and regaining it calls reCreate on them.
     */
    private LivePlayerHelper.NetListener netListener = new LivePlayerHelper.NetListener() {
        @Override
        public void onConnect(boolean hasNetwork) {
            Logger.log("EZSDK", "surfaceview onNetworkChange:" + hasNetwork);
            if (hasNetwork)
                reCreate();
            else {
                if (mCDNMedia != null) {
                    mCDNMedia.stopPlay();
                    mCDNMedia.release();
                }
                if (mEzMedia != null) {
                    mEzMedia.stopPlay();
                    mEzMedia.release();
                }
            }
        }
    };

    private void reCreate() {
        Logger.log("EZSDK", "surfaceview reCreate");
        if (mCDNMedia != null)
            mCDNMedia.reCreate();
        if (mEzMedia != null)
            mEzMedia.reCreate();
    }

    /**
     * For example, after a CDN start, calling this starts the V1 player off-surface and checks
     * after 2000 ms whether both EZ channels succeeded.
     */
    public void startPlayGame() {
        Logger.log("EZSDK", "surfaceview startPlayGame");
        //开始游戏时，CDN流切换成萤石流
        if (room != null && !defaultEz && isStreamSwitch() && mEzMedia == null && mTempMedia == null) {
            EZFrontCamareReady = false;
            EZRightCamareReady = false;
            mTempMedia = new LiveMediaPlayer(room.getMasterStreamV1(), room.getSlaveStreamV1());
            mTempMedia.setHandler(ezCallback);
            mTempMedia.startRealPlay();
            mHandler.sendEmptyMessageDelayed(MSG_CHECK_EZ, 2000);
        }
    }

    public void stopPlayGame() {
        Logger.log("EZSDK", "surfaceview stopPlayGame");
        //结束游戏时，萤石流切换成CDN流
        if (room != null && !defaultEz && isStreamSwitch() && mTempMedia == null && mEzMedia != null) {
            CDNFrontCamareReady = false;
            CDNRightCamareReady = false;
            mTempMedia = new LiveMediaPlayer(room.getMasterStreamV2(), room.getSlaveStreamV2());
            mTempMedia.setHandler(cdnCallback);
            mTempMedia.startRealPlay();
            // Unlike the EZ check, this swap happens even if the CDN channels never report
            // success, at the latest after 10 s.
            mHandler.sendEmptyMessageDelayed(MSG_CHECK_CDN, 10 * 1000);
        }
    }

    /**
     * Prefers the EZ player's lag, then the CDN player's, and returns {-1, -1} when neither is
     * bound.
     */
    public int[] getLag() {
        if (mEzMedia != null)
            return mEzMedia.getLag();
        if (mCDNMedia != null)
            return mCDNMedia.getLag();
        return new int[]{-1, -1};
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.log("EZSDK", "surfaceview onAttachedToWindow");
        LivePlayerHelper.registNetListener(netListener, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        Logger.log("EZSDK", "surfaceview onDetachedFromWindow");
        LivePlayerHelper.registNetListener(netListener, false);
        //控件销毁时，释放当前流的资源
        release();
        // Drops any pending check message so no swap runs after the players are released.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }


}
