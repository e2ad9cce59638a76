/*
 * Plays a looping video from an asset or a file through one MediaPlayer that lives in static
 * fields and is shared by the whole process. playAsset and playFile open a descriptor and hand it
 * to playFileDescriptor. That method creates the player lazily, sets the source and starts
 * playback from the prepared callback after an asynchronous prepare. play, pause, stop and release
 * then act on that same player, and their synchronized static forms lock on the class so they do
 * not interleave.
 */
package com.quarorel.claw.ui.live.media;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

@Deprecated
public class LegacyMediaPlayer {
    private static MediaPlayer mediaPlayer = null;
    /**
     * Read only by play(); a source that finishes preparing starts whether or not this is set.
     */
    private static boolean enabled = true;

    /**
     * 播放视频
     *
     * @param am          AssetManager
     * @param computerUrl 将要播放的视频的AssetPath
     */
    public static void playAsset(AssetManager am, String computerUrl) {
        // The descriptor's offset and length select just this asset's bytes within the file the
        // descriptor refers to. Any exception is swallowed, so the caller gets no signal of
        // failure.
        AssetFileDescriptor afd = null;
        try {
            afd = am.openFd(computerUrl);
            playFileDescriptor(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
        } catch (Exception e) {

        }
    }

    /**
     * 播放视频
     *
     * @param file 将要播放的视频的File
     */
    public static void playFile(File file) {
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
            // The length comes from the File and the offset is zero, so the whole file is the
            // source.
            playFileDescriptor(is.getFD(), 0, file.length());
        } catch (Exception e) {

        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // do nothing
                }
            }
        }
    }

    /**
     * 播放视频
     *
     * @param afd 将要播放的文件的FileDescriptor
     */
    public synchronized static void playFileDescriptor(FileDescriptor afd, long offset, long len) throws IOException {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // Stopping and resetting returns a busy player to idle, where setDataSource is accepted; a
        // player that is neither playing nor looping is reused as it stands.
        if (mediaPlayer.isLooping() || mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }

        mediaPlayer.setDataSource(afd, offset, len);
        // Playback begins on this listener once the asynchronous prepare finishes, not in this
        // method.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });
        // Looping repeats the source without end and keeps isLooping true, so the checks in pause,
        // stop and release still pass while playback is paused.
        mediaPlayer.setLooping(true);
        mediaPlayer.prepareAsync();
    }

    /**
     * 是否正在播放
     */
    public static boolean isPlaying() {
        return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
    }

    /**
     * 开始播放
     */
    public synchronized static void play() {
        if (mediaPlayer != null) {
            if (!mediaPlayer.isPlaying() && enabled) {
                mediaPlayer.start();
            }
        }
    }

    /**
     * 暂停播放
     */
    public synchronized static void pause() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                mediaPlayer.pause();
            }
        }
    }

    /**
     * 停止播放
     */
    public synchronized static void stop() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                mediaPlayer.stop();
                // stop then reset leaves the instance allocated but idle, ready for the next
                // playFileDescriptor.
                mediaPlayer.reset();
            }
        }
    }

    /**
     * 停止播放, 并将MediaPlayer下方释放资源
     */
    public synchronized static void release() {
        if (mediaPlayer != null) {
            // The instance is released and dropped only when it is playing or looping, so the next
            // playFileDescriptor builds a new one; otherwise it is kept.
            if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    public static void setEnabled(boolean enabled) {
        LegacyMediaPlayer.enabled = enabled;
    }
}
