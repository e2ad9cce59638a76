/*
 * Wraps one LoopMediaPlayer and tracks whether a source was given, so resume stays silent after
 * release or before any play.
 */
package com.quarorel.claw.ui.live.media;

import android.content.res.AssetManager;

import java.io.File;

/**
 * 背景音乐：循环播放下载的文件或内置的音乐，可暂停、恢复和释放。
 * 只有开始播放过才会恢复，音乐关闭时不会出声。
 */
public class MusicPlayerHelper {
    private final LoopMediaPlayer player = new LoopMediaPlayer();
    /**
     * Set by either play method and cleared by release; pause leaves it set, so resume can restart
     * playback.
     */
    private boolean started;

    public void play(File file) {
        started = true;
        player.playFile(file);
    }

    public void playAsset(AssetManager am, String fileName) {
        started = true;
        player.playAsset(am, fileName);
    }

    public void pause() {
        player.pause();
    }

    public void resume() {
        if (started) {
            player.play();
        }
    }

    public void release() {
        started = false;
        player.stop();
    }
}
