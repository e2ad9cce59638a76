/*
 * Plays a looping video from an asset, a file or a descriptor on a MediaPlayer owned by each
 * instance, starting each new source at a random point. playAsset opens the asset through
 * RxHelper, and playFile uses a file's descriptor. Both end in playFileDescriptor, which resets
 * the player, sets the source and prepares it asynchronously. The prepared callback seeks and
 * starts, and stop releases the player so that the next source creates a fresh one.
 */
package com.quarorel.claw.ui.live.media;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import com.braberex.log.Logger;
import com.gallania.base.util.RxHelper;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Random;

public class LoopMediaPlayer {
    private static final String TAG = LoopMediaPlayer.class.getSimpleName();
    private MediaPlayer mediaPlayer = null;

    /**
     * The injected player becomes this instance's to control, and stop releases it.
     */
    public LoopMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public LoopMediaPlayer() {
        this(new MediaPlayer());
    }

    public void playAsset(final AssetManager am, final String url) {
        // The mapping function opens the asset and returns null after logging a failure; the
        // consumer skips a null descriptor, so a missing asset only produces a log line.
        RxHelper.subscribeMappedOnNext(url, input -> {
            AssetFileDescriptor afd = null;
            try {
                afd = am.openFd(url);
            } catch (IOException e) {
                Logger.printerFor(TAG).e("play_openFd" + e.getMessage());
            }
            return afd;
        }, afd -> {
            if (afd != null) {
                try {
                    playFileDescriptor(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    afd.close();
                } catch (IOException e) {
                    Logger.printerFor(TAG).e("play" + e.getMessage());
                }
            }
        });
    }

    public void playFile(File file) {
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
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
    public synchronized void playFileDescriptor(FileDescriptor afd, long offset, long len) throws IOException {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // Stop and reset return the player to idle so the new source can replace whatever was
        // loaded.
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.setDataSource(afd, offset, len);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                try {
                    Random rand = new Random();
                    double percentage = rand.nextDouble();
                    // The start point is below the duration, since nextDouble is in [0,1) and
                    // nextInt(duration) is below duration. For example, 10000 ms with 0.5 and 6000
                    // gives 3000 ms. nextInt needs a positive duration.
                    int wherePosition = (int) ((percentage) * rand.nextInt(mp.getDuration()));
                    mp.seekTo(wherePosition);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                // Starts whether or not the seek went through.
                mp.start();

            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });
        mediaPlayer.setLooping(true);
        mediaPlayer.prepareAsync();
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
    }

    /**
     * 开始播放
     */
    public synchronized void play() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    /**
     * 暂停播放
     */
    public synchronized void pause() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                mediaPlayer.pause();
            }
        }
    }

    /**
     * 停止播放
     */
    public synchronized void stop() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                mediaPlayer.stop();
                // Clearing the field makes play() do nothing until playFileDescriptor creates a
                // new player.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }
}
