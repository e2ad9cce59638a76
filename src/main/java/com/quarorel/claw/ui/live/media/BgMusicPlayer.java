/*
 * Plays an asset file by name through MusicPlayerHelper, which marks playback as started.
 */
package com.quarorel.claw.ui.live.media;

import android.content.res.AssetManager;

/**
 * 播放内置背景音乐（引导页用）。
 */
public class BgMusicPlayer extends MusicPlayerHelper {

    public void play(AssetManager am, String fileName) {
        playAsset(am, fileName);
    }
}
