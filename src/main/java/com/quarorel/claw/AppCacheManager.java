/*
 * Per-user preference store for the game's settings. getInstance hands out a single cached
 * instance, under a lock on the class, whose store name is "userid_" followed by the uid of the
 * current session, or 0 when nobody is logged in. When the session uid and the cached uid differ,
 * the instance is replaced, so callers should fetch it again through getInstance rather than keep
 * an old reference. Each getter and setter reads or writes one key of PrefKeys, and the boolean
 * getters supply their own defaults.
 */
package com.quarorel.claw;

import com.quarorel.claw.cache.user.UserSession;
import com.quararen.util.ApplicationHolder;
import com.quararen.util.PrefsCache;

public class AppCacheManager extends PrefsCache {

    /**
     * The uid this store belongs to, 0 for the logged-out store; getInstance compares it against
     * the session uid.
     */
    private int userId = 0;

    private static AppCacheManager instance;

    /**
     * Example: uid 42 opens the store named "userid_42".
     */
    public AppCacheManager(int userId) {
        super(ApplicationHolder.getApplication(), "userid_" + userId);
        this.userId = userId;
    }

    // 获取单例模式
    public static AppCacheManager getInstance() {
        // Locking on the class means concurrent callers cannot build two instances for the same
        // uid.
        synchronized (AppCacheManager.class) {
            // Example: with user 42 cached and a session now holding user 7, the branch below
            // builds a new store named "userid_7".
            if (UserSession.isLoggedIn()) {
                if (instance == null) {
                    instance = new AppCacheManager(UserSession.getUid());
                } else {
                    if (instance.userId == UserSession.getUid()) {
                        return instance;
                    } else {
                        instance = null;
                        instance = new AppCacheManager(UserSession.getUid());
                    }
                }

            } else {
                // A logged-out session always maps to uid 0, the "userid_0" store.
                if (instance == null) {
                    instance = new AppCacheManager(0);
                } else {
                    if (instance.userId == 0) {
                        return instance;
                    } else {
                        instance = null;
                        instance = new AppCacheManager(0);
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Key names used in the store; changing one makes values saved under the old name unreadable.
     */
    public static class PrefKeys {
        public static final String BG_MUSIC_OPEN_KEY = "game_bg_music_open";
        public static final String OPERATE_MUSIC_OPEN_KEY = "game_operate_music_open";
        public static final String PUSH_OPEN_KEY = "game_push_open";
        public static final String AUTO_CAMERA_OPEN_KEY = "game_auto_camera_open";
        public static final String VOICE_PUSH_SHOW_TIME_KEY = "game_voice_push_show_time";
        public static final String VOICE_PUSH_SHOW_COUNT_KEY = "game_voice_push_show_count";
        public static final String AUDIENCE_ACTION_KEY = "game_audience_action";
        public static final String SELECTION_TIME_KEY = "selection_time";
    }

    /**
     * Background music, operation sounds and push default to true when the key has never been
     * written.
     */
    public boolean isBgMusicOpen() {
        return getBoolean(PrefKeys.BG_MUSIC_OPEN_KEY, true);
    }

    public void setBgMusicOpen(boolean open) {
        this.putBoolean(PrefKeys.BG_MUSIC_OPEN_KEY, open);
    }

    public boolean isOperateMusicOpen() {
        return getBoolean(PrefKeys.OPERATE_MUSIC_OPEN_KEY, true);
    }

    public void setOperateMusicOpen(boolean open) {
        this.putBoolean(PrefKeys.OPERATE_MUSIC_OPEN_KEY, open);
    }

    public boolean isPushOpen() {
        return getBoolean(PrefKeys.PUSH_OPEN_KEY, true);
    }

    public void setPushOpen(boolean open) {
        this.putBoolean(PrefKeys.PUSH_OPEN_KEY, open);
    }

    /**
     * Auto camera and audience action default to false when unset.
     */
    public boolean isAutoCameraOpen() {
        return getBoolean(PrefKeys.AUTO_CAMERA_OPEN_KEY, false);
    }

    public void setAutoCameraOpen(boolean open) {
        this.putBoolean(PrefKeys.AUTO_CAMERA_OPEN_KEY, open);
    }

    public void setVoicePushShowTime(long time) {
        putLong(PrefKeys.VOICE_PUSH_SHOW_TIME_KEY, time);
    }

    /**
     * No default is passed here, so an unset key gets whatever PrefsCache returns for a missing
     * long.
     */
    public long getVoicePushShowTime() {
        return getLong(PrefKeys.VOICE_PUSH_SHOW_TIME_KEY);
    }

    public void setVoicePushShowCount(int count) {
        putInt(PrefKeys.VOICE_PUSH_SHOW_COUNT_KEY, count);
    }

    public int getVoicePushShowCount() {
        return getInt(PrefKeys.VOICE_PUSH_SHOW_COUNT_KEY);
    }

    public void setAudienceAction(boolean action) {
        this.putBoolean(PrefKeys.AUDIENCE_ACTION_KEY, action);
    }

    public boolean isAudienceAction() {
        return this.getBoolean(PrefKeys.AUDIENCE_ACTION_KEY, false);
    }

    /**
     * 获取上次选择的时间
     */
    public long getSelectionTime(){
       return getLong(PrefKeys.SELECTION_TIME_KEY);
    }

    /**
     * 设置选择的时间
     */
    public void setSelectionTime(long time){
        this.putLong(PrefKeys.SELECTION_TIME_KEY,time);
    }
}
