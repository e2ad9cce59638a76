/*
 * Shows a MediaPlayer's video on a TextureView and starts playback only when three things hold: a
 * source is set, preparation has finished and the view's surface exists. play2 records the request
 * and returns early for whichever is missing; the prepared callback and onSurfaceTextureAvailable
 * call play2 again once their part is ready. PlaybackState tracks play, pause, stop and end so
 * play2 can resume, restart or start fresh. updateTransform rescales the frame whenever the video
 * size is reported, and a destroyed surface releases the player, which is rebuilt for a URL source
 * when a surface returns.
 */
package com.quarorel.claw.ui.live.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    public static final boolean DEBUG = true;

    private static final String TAG = TextureVideoView.class.getSimpleName();

    public enum PlaybackState {
        UNINITIALIZED, PLAY, STOP, PAUSE, END
    }

    public static enum VideoScaleType {
        CENTER_CROP, TOP, BOTTOM, NONE
    }

    /**
     * NONE fits the whole frame inside the view; the other values go through the crop branches of
     * updateTransform and differ only in the scale pivot.
     */
    private VideoScaleType scaleType = VideoScaleType.NONE;

    private MediaPlayer mediaPlayer;
    private String dataSource;
    /**
     * Floats, so the ratio arithmetic in updateTransform stays in floating point; both are zero
     * until the player reports a size.
     */
    private float videoWidth, videoHeight;

    private PlaybackState state = PlaybackState.UNINITIALIZED;
    private Surface surface;

    private boolean dataSourceSet;
    private boolean surfaceAvailable;
    private boolean prepared;
    /**
     * Set by play2 and cleared by resetPlayer; lets the prepared and surface callbacks carry out a
     * play request made too early.
     */
    private boolean playRequested;

    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnErrorListener errorListener;

    /**
     * Volume flag for subclasses; mute and unmute apply it only to the player present at that
     * moment.
     */
    protected boolean unmuted;

    public TextureVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextureVideoView(Context context) {
        super(context);
        init();
    }

    private void init() {
        resetPlayer();
        setSurfaceTextureListener(this);
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getCurrentPosition();
    }

    protected PlaybackState getState() {
        return state;
    }

    public void setScaleType(VideoScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * Rescales the view's stretched frame with a matrix about a pivot point. Only the video-size
     * callback calls this, so the result reflects the view size at that moment.
     */
    private void updateTransform() {
        float sx;
        float sy;
        int px = 0;
        int py = 0;
        float dw = getWidth();
        float dh = getHeight();
        float vidRatio = videoWidth / videoHeight;

        // For a 1080x1920 view and a 1920x1080 video, 1080/1920*1080 = 607.5 is not above 1920, so
        // sx = 1 and sy = 607.5/1920 ≈ 0.316, leaving bars above and below.
        if (this.scaleType == VideoScaleType.NONE) {
            if ((dw / videoWidth) * videoHeight > getHeight()) {
                sx = (getHeight() / videoHeight) * videoWidth / getWidth();
                sy = 1;
            } else {
                sx = 1;
                sy = (getWidth() / videoWidth) * videoHeight / getHeight();
            }
        } else if (videoWidth > dw && videoHeight > dh) {
            // video is larger than the view in both dimensions
            sx = videoWidth / dw;
            sy = videoHeight / dh;
        } else if (videoWidth < dw && videoHeight < dh) {
            // video is smaller than the view in both dimensions
            sx = dh / videoHeight;
            sy = dw / videoWidth;
        } else if (dw > videoWidth) {
            sx = 1.0f;
            sy = (dw / videoWidth) / (dh / videoHeight);
        } else if (dh > videoHeight) {
            sx = (dh / videoHeight) / (dw / videoWidth);
            sy = 1.0f;
        } else {
            sx = 1.0f;
            sy = 1.0f;
        }

        // The pivot is the point that stays fixed while scaling: TOP keeps the top-left corner,
        // BOTTOM the bottom-right corner, and the rest keep the centre.
        switch (this.scaleType) {
            case TOP:
                px = 0;
                py = 0;
                break;
            case BOTTOM:
                px = getWidth();
                py = getHeight();
                break;
            case CENTER_CROP:
                px = getWidth() / 2;
                py = getHeight() / 2;
                break;
            case NONE:
                px = getWidth() / 2;
                py = getHeight() / 2;
                break;
            default:
                px = getWidth() / 2;
                py = getHeight() / 2;
                break;
        }

        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy, px, py);
        setTransform(matrix);
    }

    protected MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void reset() {
        resetPlayer();
    }

    /**
     * Creates the player on first use or after release, and otherwise returns it to idle. Clearing
     * prepared and playRequested keeps an old play request from carrying over to the next source.
     */
    private void resetPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.reset();
        }
        this.prepared = false;
        this.playRequested = false;
        this.state = PlaybackState.UNINITIALIZED;
    }

    /**
     * Keeps the URL so that onSurfaceTextureAvailable can rebuild the player after the surface was
     * destroyed; the Uri and descriptor variants store nothing, so they are not rebuilt. An
     * IOException is logged and prepare is skipped.
     */
    public void setDataSource(String url) {
        resetPlayer();
        try {
            dataSource = url;
            mediaPlayer.setDataSource(url);
            dataSourceSet = true;

            prepare();
        } catch (IOException e) {
            Log.d(TAG, e.getMessage());
        }
    }

    public void unmute() {
        unmuted = true;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(1, 1);
        }
    }

    public void mute() {
        unmuted = false;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(0, 0);
        }
    }

    public void setDataSource(Context context, Uri uri) {
        resetPlayer();
        try {
            mediaPlayer.setDataSource(context, uri);
            dataSourceSet = true;

            prepare();
        } catch (IOException e) {
            Log.d(TAG, e.getMessage());
        }
    }

    public void setDataSource(AssetFileDescriptor afd) {
        resetPlayer();
        try {
            long startOffset = afd.getStartOffset();
            long length = afd.getLength();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), startOffset, length);
            dataSourceSet = true;

            prepare();
        } catch (IOException e) {
            Log.d(TAG, e.getMessage());
        }
    }

    /**
     * Moves the surface to the supplied player and treats that player as already holding a source
     * and prepared, so the next play2 starts it once the surface exists.
     */
    protected void setMediaPlayer(MediaPlayer mediaPlayer) {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setSurface(null);
        }
        this.mediaPlayer = mediaPlayer;
        this.mediaPlayer.setSurface(surface);
        dataSourceSet = prepared = true;
        state = PlaybackState.UNINITIALIZED;
    }

    public float getVideoWidth() {
        return videoWidth;
    }

    public float getVideoHeight() {
        return videoHeight;
    }

    /**
     * Registers the callbacks and starts an asynchronous prepare. The size, completion and
     * prepared callbacks compare mp with the current field, so late calls from a replaced player
     * change nothing.
     */
    public void prepare() {
        try {
                this.mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    if (mp == TextureVideoView.this.mediaPlayer) {
                        videoWidth = width;
                        videoHeight = height;

                        updateTransform();
                    }
                }
            });

            this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mp == TextureVideoView.this.mediaPlayer) {
                        state = PlaybackState.END;
                        log("Video has ended.");

                        if (completionListener != null) {
                            completionListener.onCompletion(mp);
                        }
                    }
                }
            });

            this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (mp == TextureVideoView.this.mediaPlayer) {
                        prepared = true;

                        if (playRequested && surfaceAvailable) {
                            log("Player is prepared and play() was called.");
                            play2();
                        }

                        if (preparedListener != null) {
                            preparedListener.onPrepared(mp);
                        }
                    }
                }
            });

            this.mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (errorListener != null) {
                        return errorListener.onError(mp, what, extra);
                    }
                    // Returning false lets MediaPlayer go on to call the completion listener,
                    // which marks the state END.
                    return false;
                }
            });

            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            Log.d(TAG, e.getMessage());
        } catch (SecurityException e) {
            Log.d(TAG, e.getMessage());
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Log.d(TAG, e.toString());
        }
    }

    public void play2() {
        if (!dataSourceSet) {
            log("play() was called but data source was not set.");
            return;
        }

        // Recorded before the readiness checks, so a call made while preparing, or before the
        // surface exists, is replayed by the prepared or surface callback.
        playRequested = true;
        if (!prepared) {
            log("play() was called but video is not prepared yet, waiting.");
            return;
        }

        if (!surfaceAvailable) {
            log("play() was called but view is not available yet, waiting.");
            return;
        }

        if (state == PlaybackState.PLAY) {
            log("play() was called but video is already playing.");
            return;
        }

        if (state == PlaybackState.PAUSE) {
            log("play() was called but video is paused, resuming.");
            state = PlaybackState.PLAY;
            mediaPlayer.start();
            return;
        }

        // STOP also restarts from zero, because stop2 only pauses the player and keeps it
        // prepared.
        if (state == PlaybackState.END || state == PlaybackState.STOP) {
            log("play() was called but video already ended, starting over.");
            state = PlaybackState.PLAY;
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
            return;
        }

        state = PlaybackState.PLAY;
        mediaPlayer.start();
    }

    /**
     * Records PAUSE even before playback has begun, so a later play2 takes the resume branch and
     * starts the player.
     */
    public void pause2() {
        if (state == PlaybackState.PAUSE) {
            log("pause() was called but video already paused.");
            return;
        }

        if (state == PlaybackState.STOP) {
            log("pause() was called but video already stopped.");
            return;
        }

        if (state == PlaybackState.END) {
            log("pause() was called but video already ended.");
            return;
        }

        state = PlaybackState.PAUSE;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Emulates a stop by pausing and seeking to zero, which keeps the player prepared. If nothing
     * is playing only the state changes, and play2 seeks to zero for STOP anyway.
     */
    public void stop2() {
        if (state == PlaybackState.STOP) {
            log("stop() was called but video already stopped.");
            return;
        }

        if (state == PlaybackState.END) {
            log("stop() was called but video already ended.");
            return;
        }

        state = PlaybackState.STOP;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
        }
    }

    /**
     * Leaves the field null, so a later setDataSource creates a new player through resetPlayer.
     */
    public void release() {
        state = PlaybackState.STOP;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    public void seekTo(int position) {
        // With no player this does nothing; a seek to the current position is skipped, and
        // negative positions become zero.
        if (mediaPlayer == null || position == mediaPlayer.getCurrentPosition()) {
            return;
        }
        if (position <= 0) {
            position = 0;
        }
        mediaPlayer.seekTo(position);
    }

    public int getDuration() {
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getDuration();
    }

    /**
     * DEBUG is a true constant, so every message is logged.
     */
    static void log(String message) {
        if (DEBUG) {
            Log.d(TAG, message);
        }
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        this.surface = new Surface(surfaceTexture);
        surfaceAvailable = true;

        // The destroyed callback nulls the player; with a remembered URL, setDataSource builds and
        // prepares a new one. That clears playRequested, so playback resumes only when play2 is
        // called again.
        if (!TextUtils.isEmpty(dataSource) && mediaPlayer == null) {
            setDataSource(dataSource);
        }

        mediaPlayer.setSurface(surface);

        // Replays a play request that was made before the surface existed.
        if (dataSourceSet && playRequested && prepared) {
            log("View is available and play() was called.");
            play2();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mediaPlayer != null && surfaceAvailable) {
            try {
                // Errors from stop are printed and ignored so that release still runs.
                mediaPlayer.stop();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
        }
        mediaPlayer = null;
        this.surface = null;
        this.surfaceAvailable = false;
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
