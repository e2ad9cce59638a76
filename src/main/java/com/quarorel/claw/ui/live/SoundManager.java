/*
 * Plays short sound effects from two SoundPools, each with a map from SoundType to that pool's
 * sound id. The game pool holds the claw game sounds and the UI pool holds app-wide sounds.
 * Callers load a pool before playing from it and release it when done. play picks the UI pool when
 * the type is registered there and the game pool otherwise. Nothing plays when the operation-sound
 * setting in AppCacheManager is off, and volume follows the current music stream level.
 */
package com.quarorel.claw.ui.live;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.quarorel.claw.AppCacheManager;
import com.quarorel.claw.R;
import com.quararen.util.ApplicationHolder;

import java.util.HashMap;
import java.util.Map;

public class SoundManager {
    /**
     * Each constant carries an integer code returned by getCode; the pools are keyed by the
     * constant itself, not by this code.
     */
    public enum SoundType {
        CatchFail(1),//抓取失败
        CatchSuccess(2),//抓取成功
        CatchAward(21),//抓获奖励
        ExchangeCoin(3),//兑换完成
        OnlineGame(4),//上线
        Operate(5),//操作
        OperateClaw(50),//抓取声音
        OperateMoving(51),//推进声音
        SharePrinter(6),//分享
        SwitchCamare(7),//切换
        PinBallGameStart(10),
        GameEndTime1(11),
        GameEndTime2(12),
        BtnClick(15),
        BoxOpen(16),//开彩盒
        Bubble(17),//气泡
        Compose(18),
        LittleMoney(19),
        MuchMoney(20),
        RechargeGet(21),
        Update(22),
        Push(23);


        private int code;

        SoundType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }


    /**
     * These stay null until the matching load method runs; release clears the maps but keeps the
     * references.
     */
    private Map<SoundType, Integer> gameSoundIds = null, uiSoundIds = null;
    private SoundPool gameSoundPool, uiSoundPool;
    private static SoundManager instance = null;

    private SoundManager() {
    }

    /**
     * Creates the single instance lazily under a class lock, so concurrent first calls share one
     * object.
     */
    public static SoundManager getInstance() {
        synchronized (SoundManager.class) {
            if (instance == null) {
                instance = new SoundManager();
            }
            return instance;
        }
    }

    /**
     * Each call builds a fresh map and pool and replaces the previous references.
     */
    public void loadGameSounds(Context context) {
        gameSoundIds = new HashMap<>(30);
        // At most three streams from this pool play at once, on the music stream.
        gameSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 5);
        // SoundPool loads asynchronously, so a play call made right after loading may be silent
        // until the sound is ready.
        gameSoundIds.put(SoundType.CatchFail, gameSoundPool.load(context, R.raw.catch_fail_music, 1));
        gameSoundIds.put(SoundType.CatchSuccess, gameSoundPool.load(context, R.raw.catch_success_music, 1));
        gameSoundIds.put(SoundType.CatchAward, gameSoundPool.load(context, R.raw.catch_award_music, 1));
        gameSoundIds.put(SoundType.ExchangeCoin, gameSoundPool.load(context, R.raw.game_exchange_music, 1));
        gameSoundIds.put(SoundType.OnlineGame, gameSoundPool.load(context, R.raw.game_online_music, 1));
        gameSoundIds.put(SoundType.Operate, gameSoundPool.load(context, R.raw.game_operate_music, 1));
        gameSoundIds.put(SoundType.OperateMoving, gameSoundPool.load(context, R.raw.game_operate_moving_music, 1));
        gameSoundIds.put(SoundType.OperateClaw, gameSoundPool.load(context, R.raw.game_operate_claw_music, 1));
        gameSoundIds.put(SoundType.SharePrinter, gameSoundPool.load(context, R.raw.share_printer_music, 1));
        gameSoundIds.put(SoundType.SwitchCamare, gameSoundPool.load(context, R.raw.switch_camare_music, 1));
        gameSoundIds.put(SoundType.PinBallGameStart, gameSoundPool.load(context, R.raw.game_pinball_music, 1));
        gameSoundIds.put(SoundType.GameEndTime1, gameSoundPool.load(context, R.raw.game_end_time_music_1, 1));
        gameSoundIds.put(SoundType.GameEndTime2, gameSoundPool.load(context, R.raw.game_end_time_music_2, 1));
        gameSoundIds.put(SoundType.BtnClick, gameSoundPool.load(context, R.raw.btn_click, 1));
    }

    public void loadUiSounds(Application application) {
        uiSoundIds = new HashMap<>(16);
        uiSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 5);
        uiSoundIds.put(SoundType.BoxOpen, uiSoundPool.load(application, R.raw.box_open, 1));
        uiSoundIds.put(SoundType.Bubble, uiSoundPool.load(application, R.raw.bubble, 1));
        uiSoundIds.put(SoundType.Compose, uiSoundPool.load(application, R.raw.compose, 1));
        uiSoundIds.put(SoundType.LittleMoney, uiSoundPool.load(application, R.raw.little_money, 1));
        uiSoundIds.put(SoundType.MuchMoney, uiSoundPool.load(application, R.raw.much_money, 1));
        uiSoundIds.put(SoundType.RechargeGet, uiSoundPool.load(application, R.raw.recharge_get, 1));
        uiSoundIds.put(SoundType.Update, uiSoundPool.load(application, R.raw.update, 1));
        uiSoundIds.put(SoundType.Push, uiSoundPool.load(application, R.raw.msg_push, 1));
    }

    public void play(SoundType soundType) {
        //是否开启声音
        if (!AppCacheManager.getInstance().isOperateMusicOpen()) {
            return;
        }

        if (uiSoundIds == null || uiSoundPool == null) {
            return;
        }
        Integer integer;
        SoundPool soundPool = null;
        // Types registered in the UI map take priority; any other type is looked up in the game
        // map, which yields null if the type is not there.
        if (uiSoundIds.containsKey(soundType) && uiSoundIds.get(soundType) != null) {
            soundPool = uiSoundPool;
            integer = uiSoundIds.get(soundType);
        } else {
            if (gameSoundIds == null || gameSoundPool == null) {
                return;
            }
            integer = gameSoundIds.get(soundType);
            soundPool = gameSoundPool;
        }

        // A null id means the type was never loaded into the chosen pool, so nothing plays.
        if (integer != null && soundPool != null) {
            AudioManager am = (AudioManager) ApplicationHolder.getApplication()
                    .getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                // 当前音量
                float audioCurrentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                // 最大音量
                float audioMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Example: level 9 of a maximum 15 gives 0.6 on both channels; a muted stream
                // gives 0 and plays silently.
                float volume = audioCurrentVolume / audioMaxVolume;
                // Priority 1, no loop, normal speed.
                soundPool.play(integer, volume, volume, 1, 0, 1);
            }
        }
    }

    /**
     * After release and clear, play finds no game id, so game sounds stay silent until
     * loadGameSounds runs again.
     */
    public void releaseGameSounds() {
        if (gameSoundPool != null) {
            gameSoundPool.release();
        }

        if (gameSoundIds != null) {
            gameSoundIds.clear();
        }
    }

    /**
     * With the UI map cleared, later play calls go to the game map, which has no UI sounds, so
     * those stay silent until loadUiSounds runs.
     */
    public void releaseUiSounds() {
        if (uiSoundPool != null) {
            uiSoundPool.release();
        }

        if (uiSoundIds != null) {
            uiSoundIds.clear();
        }
    }
}
